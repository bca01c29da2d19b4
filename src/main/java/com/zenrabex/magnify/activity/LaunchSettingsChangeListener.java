/*
 * Passes the option id chosen in the settings dialog, unchanged, to
 * LaunchActivity.onSettingsOptionSelected on the activity given at creation.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.view.SettingsDialogView;

final class LaunchSettingsChangeListener implements SettingsDialogView.SettingSelectionListener {

    private final LaunchActivity activity;

    private LaunchSettingsChangeListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener bound to that activity on each call.
     */
    public static SettingsDialogView.SettingSelectionListener create(LaunchActivity activity) {
        return new LaunchSettingsChangeListener(activity);
    }

    @Override
    public void onSettingSelected(int optionId) {
        activity.onSettingsOptionSelected(optionId);
    }

}
