/*
 * Shows saved tag categories as a list with two click modes: a plain click reports the category to
 * the click listener, while a long click enters selection mode, where clicks toggle a per-row
 * check mark. The selection is kept as positions in selectedPositions, and onBindViewHolder reads
 * it so recycled rows show the right check mark. The adapter is the click and long-click listener
 * of every row, set in the ViewHolder constructor. Selection mode ends when the last selected row
 * is toggled off or clearSelection runs.
 */
package com.zenrabex.magnify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.ArrayList;
import java.util.List;

public class SavedTagsRecyclerViewAdapter extends RecyclerView.Adapter<SavedTagsRecyclerViewAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private OnTagClickListener clickListener;
    private OnTagSelectionListener selectionListener;
    private List<Category> categories;
    /**
     * Positions are held as decimal strings, so add, contains and remove all go through
     * String.valueOf; remove(String) therefore removes by value, not by index, e.g. removing "3"
     * never drops the fourth entry.
     */
    private List<String> selectedPositions;
    /**
     * 0 means plain clicks, any other value means clicks toggle selection; starts at 0.
     */
    private int selectionMode;

    public SavedTagsRecyclerViewAdapter(Context context, List<Category> categories, OnTagClickListener clickListener,
                                        OnTagSelectionListener selectionListener) {

        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
        this.selectionListener = selectionListener;
        this.selectedPositions = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.single_item_saved_tag, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.savedTagCategory.setText(categories.get(position).getCategoryName());

        // Don't show divider for last element
        if (position == (categories.size() - 1)) {
            holder.horizontalDivider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.horizontalDivider.setVisibility(View.VISIBLE);
        }
        // A recycled holder shows this position's check mark, not the one it last had.
        holder.checkMark.setVisibility(selectedPositions.contains(String.valueOf(position)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public boolean onLongClick(View view) {

        // Enable selection mode
        selectionMode = 1;
        if (selectionListener != null) {
            // Notified before the toggle below, so the listener hears that selection started
            // before it hears about the long-pressed category.
            selectionListener.onSelectionStarted();
        }

        // Act as if click was performed
        onClick(view);

        // Returning true consumes the long click, so the row does not also dispatch a normal click
        // for it.
        return true;
    }

    @Override
    public void onClick(View view) {

        RecyclerView parent = (RecyclerView) view.getParent();
        int position = parent.getChildLayoutPosition(view);

        if (selectionMode == 0) {
            // clickListener is called with no null check, so it must be supplied for plain clicks
            // to work.
            clickListener.onCategoryClick(view, categories.get(position));
        }
        else {
            ImageView checkMark = (ImageView) view.findViewById(R.id.checkMark);
            if (checkMark != null) {
                if (selectedPositions.contains(String.valueOf(position))) {
                    checkMark.setVisibility(View.GONE);
                    selectedPositions.remove(String.valueOf(position));
                    // Deselecting the last row leaves selection mode, so the next click reports
                    // the category again instead of toggling.
                    if (selectedPositions.isEmpty()) {
                        selectionMode = 0;
                    }
                }
                else {
                    checkMark.setVisibility(View.VISIBLE);
                    selectedPositions.add(String.valueOf(position));
                }
                if (selectionListener != null) {
                    // Called for both selecting and deselecting; the listener is not told which
                    // one happened.
                    selectionListener.onCategoryToggled(categories.get(position));
                }
            }
        }
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Only rows attached to the given RecyclerView are hidden directly; rows bound later pick up
     * the empty selection in onBindViewHolder.
     */
    public void clearSelection(RecyclerView recyclerView) {

        // Clear selected positions
        this.selectionMode = 0;
        this.selectedPositions.clear();

        // Set all checkmark views to GONE
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Every child is cast to this adapter's ViewHolder, so the RecyclerView passed in must
            // be the one showing this adapter.
            ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            holder.checkMark.setVisibility(View.GONE);
        }
    }

    public interface OnTagClickListener {

        void onCategoryClick(View view, Category category);
    }

    public interface OnTagSelectionListener {

        void onSelectionStarted();

        void onCategoryToggled(Category category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.savedTagCategory)
        MontserratTextView savedTagCategory;
        @BindView(R.id.horizontalDivider)
        View horizontalDivider;
        @BindView(R.id.checkMark)
        ImageView checkMark;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // One adapter instance serves every row; the position is resolved at click time rather
            // than stored in the holder.
            itemView.setOnClickListener(SavedTagsRecyclerViewAdapter.this);
            itemView.setOnLongClickListener(SavedTagsRecyclerViewAdapter.this);
        }
    }
}
