/*
 * Builds the settings dialog's content, a vertical list of setting rows given to
 * SettingsRecyclerViewAdapter, with taps passed on as integer tags to the
 * SettingSelectionListener. The rows come from the constructor arguments, AppPreferences and
 * string resources, and the list is built once during construction.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.SettingsRecyclerViewAdapter;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.AutoSuggestQuota;
import com.zenrabex.magnify.model.ProgressSettingItem;
import com.zenrabex.magnify.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

public class SettingsDialogView extends RelativeLayout {

    @BindView(R.id.settingsRecyclerView) RecyclerView mSettingsRecyclerView;

    private boolean enabled;
    private AutoSuggestQuota usageStats;
    private SettingSelectionListener listener;

    /**
     * listener and usageStats must be non-null: the method reference listener::onSettingSelected
     * throws at once on a null receiver, and getSettingsList reads usageStats. enabled is passed
     * to the adapter unchanged.
     */
    public SettingsDialogView(Context context, boolean enabled, AutoSuggestQuota usageStats, SettingSelectionListener listener) {
        super(context);
        this.enabled = enabled;
        this.usageStats = usageStats;
        this.listener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_settings, this);
        ButterKnife.bind(this);

        // A fixed size fits because the row count never changes after construction.
        mSettingsRecyclerView.setHasFixedSize(true);
        mSettingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSettingsRecyclerView.setAdapter(new SettingsRecyclerViewAdapter(
                getContext(),
                getSettingsList(),
                enabled,
                listener::onSettingSelected
        ));
    }

    /**
     * Row order is independent of tags: the list runs 0, 6, 1, 7, 2, 3, 4, 5, and the listener
     * receives the tag, not the position. Reordering rows therefore keeps callbacks stable, while
     * reusing a tag would make two rows indistinguishable.
     */
    private List<Object> getSettingsList() {
        List<Object> settingItems = new ArrayList<>();

        SettingItem automaticRepost = new SettingItem(
                0,
                getContext().getString(R.string.automatic_repost),
                getContext().getString(R.string.automatic_repost_desc),
                true);
        // The repost row's checked state is read from stored preferences each time the dialog is
        // built.
        AppPreferences mPreferences = new AppPreferences(getContext());
        boolean isRepost = mPreferences.isRepost();
        automaticRepost.setChecked(isRepost);
        settingItems.add(automaticRepost);

        settingItems.add(
                new SettingItem(
                        6,
                        getContext().getString(R.string.tag_chaining),
                        getContext().getString(R.string.tag_chaining_desc),
                        false, true)
        );

        settingItems.add(
                new SettingItem(
                        1,
                        getContext().getString(R.string.sign),
                        getContext().getString(R.string.sign_desc),
                        false)
        );

        // The percentage uses integer arithmetic and is truncated: 30 used of 120 available gives
        // 3000 / 120 = 25. A zero or negative available count skips the division and leaves 0.
        int usagePercent = 0;
        if (usageStats.getAvailableCalls() > 0) {
            usagePercent = (int) (usageStats.getUsedCalls() * 100 / usageStats.getAvailableCalls());
        }
        settingItems.add(
                new ProgressSettingItem(
                        7,
                        getContext().getString(R.string.autosuggest_usage),
                        usagePercent)
        );

        settingItems.add(
                new SettingItem(
                        2,
                        getContext().getString(R.string.rate_app),
                        getContext().getString(R.string.rate_app_desc),
                        false)
        );

        settingItems.add(
                new SettingItem(
                        3,
                        getContext().getString(R.string.about),
                        "V1.1.4",
                        false)
        );

        settingItems.add(
                new SettingItem(
                        4,
                        getContext().getString(R.string.help),
                        getContext().getString(R.string.help_desc),
                        false)
        );

        settingItems.add(
                new SettingItem(
                        5,
                        getContext().getString(R.string.disclaimer),
                        "",
                        false)
        );

        return settingItems;
    }

    public interface SettingSelectionListener {
        void onSettingSelected(int tag);
    }
}
