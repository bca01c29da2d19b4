/*
 * Shows a mixed settings list whose row kind is chosen per item by class: a ProgressSettingItem
 * gets view type 1 with a heading, percentage and progress bar, and any other item is cast to
 * SettingItem and gets type 0 with a heading, description, optional toggle and optional 'New' tag.
 * getItemViewType, onCreateViewHolder, onBindViewHolder and onClick all switch on these same two
 * numbers, so they must change together. Row taps come back to the adapter, which flips the switch
 * on toggle rows and reports the item's id to the listener.
 */
package com.zenrabex.magnify.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.ProgressSettingItem;
import com.zenrabex.magnify.model.SettingItem;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.List;

public class SettingsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds SettingItem and ProgressSettingItem objects; an item of any other class gets type 0
     * and fails the SettingItem cast when bound.
     */
    private List<Object> items;
    /**
     * Set once in the constructor and read only by onToggleChanged.
     */
    private boolean locked;
    private OnSettingClickListener listener;
    private Context context;

    public SettingsRecyclerViewAdapter(Context context, List<Object> items, boolean locked,
                                       OnSettingClickListener listener) {

        this.context = context;
        this.items = items;
        this.locked = locked;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a view type other than 0 or 1, which getItemViewType never produces.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.single_item_settings, parent, false);
                viewHolder = new ViewHolderSetting(view);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.single_item_settings_progress, parent, false);
                viewHolder = new ViewHolderSettingProgress(progressView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // Tested with instanceof, so a subclass of ProgressSettingItem also gets the progress row.
        if (items.get(position) instanceof ProgressSettingItem) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's type agrees with this position's item because both come from
        // getItemViewType.
        switch (holder.getItemViewType()) {
            case 0: {
                SettingItem item = (SettingItem) items.get(position);
                ViewHolderSetting viewHolder = (ViewHolderSetting) holder;

                viewHolder.settingsHeading.setText(item.getHeading());
                viewHolder.settingsDescription.setText(item.getDescription());

                // Check for jelly toggle switch
                if (item.hasToggle()) {
                    // Sets the stored checked state before the new change listener is attached
                    // below; the listener of the holder's previous row is detached first.
                    viewHolder.jellyToggleSwitch.setOnCheckedChangeListener(null);
                    viewHolder.jellyToggleSwitch.setChecked(item.isToggleChecked());
                    viewHolder.jellyToggleSwitch.setVisibility(View.VISIBLE);
                }
                else {
                    // A hidden switch keeps whatever checked state the recycled holder last had,
                    // since setChecked runs only for toggle rows.
                    viewHolder.jellyToggleSwitch.setVisibility(View.GONE);
                }
                // Attached on every bind, rows without a toggle included, replacing the earlier
                // listener; the lambda captures this bind's holder.
                viewHolder.jellyToggleSwitch.setOnCheckedChangeListener((toggleButton, isChecked) -> {
                    onToggleChanged(viewHolder, toggleButton, isChecked);
                });

                // Check for 'New' tag
                if (item.isNewFeature()) {
                    viewHolder.newFeature.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.newFeature.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                ProgressSettingItem item = (ProgressSettingItem) items.get(position);
                ViewHolderSettingProgress viewHolder = (ViewHolderSettingProgress) holder;

                viewHolder.settingsHeading.setText(item.getHeading());
                // Shown as the number plus a percent sign, e.g. a progress of 40 reads "40%".
                viewHolder.progress.setText(String.valueOf(item.getProgress()).concat("%"));
                viewHolder.progressBar.setProgress(item.getProgress());
            }
        }
    }

    /**
     * Runs for each checked change on a bound switch, including those made by onClick. When locked
     * is false it sets the switch to the opposite of the new state; when locked is true it does
     * nothing.
     */
    final void onToggleChanged(ViewHolderSetting viewHolder, CompoundButton buttonView, boolean isChecked) {

        if (!locked) {
            viewHolder.jellyToggleSwitch.setChecked(!isChecked);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {

        RecyclerView parent = (RecyclerView) view.getParent();
        // The holder's view type decides which item class the clicked position is cast to.
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int position = parent.getChildLayoutPosition(view);

        switch (viewHolder.getItemViewType()) {
            case 0: {
                SettingItem item = (SettingItem) items.get(position);
                ViewHolderSetting viewHolderSetting = (ViewHolderSetting) viewHolder;

                // On toggle rows a tap anywhere on the row flips the switch before the listener is
                // told.
                if (item.hasToggle()) {
                    if (viewHolderSetting.jellyToggleSwitch.isChecked()) {
                        viewHolderSetting.jellyToggleSwitch.setChecked(false);
                    }
                    else {
                        viewHolderSetting.jellyToggleSwitch.setChecked(true);
                    }
                }
                // listener has no null check and must be set; both row kinds report only the
                // item's id.
                listener.onSettingClick(item.getId());
                break;
            }
            case 1: {
                ProgressSettingItem item = (ProgressSettingItem) items.get(position);
                listener.onSettingClick(item.getId());
            }
        }
    }

    public interface OnSettingClickListener {

        void onSettingClick(int buttonId);
    }

    public class ViewHolderSetting extends RecyclerView.ViewHolder {

        @BindView(R.id.settingsHeading)
        TextView settingsHeading;
        @BindView(R.id.settingsDescription)
        TextView settingsDescription;
        @BindView(R.id.jellyToggleSwitch)
        JellyToggleButton jellyToggleSwitch;
        @BindView(R.id.newFeature)
        MontserratTextView newFeature;

        public ViewHolderSetting(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(SettingsRecyclerViewAdapter.this);
        }
    }

    public class ViewHolderSettingProgress extends RecyclerView.ViewHolder {

        @BindView(R.id.settingsHeading)
        TextView settingsHeading;
        @BindView(R.id.progress)
        MontserratTextView progress;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolderSettingProgress(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since progressBar is unset until then; it reads the
            // adapter's context, so this holder needs its enclosing adapter.
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorWhite),
                    PorterDuff.Mode.SRC_IN);
            itemView.setOnClickListener(SettingsRecyclerViewAdapter.this);
        }
    }
}
