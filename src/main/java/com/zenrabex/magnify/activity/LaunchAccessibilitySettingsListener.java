/*
 * Forwards a dialog button click, with the dialog and button id, to
 * LaunchActivity.onOpenAccessibilitySettings on the activity given at creation.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class LaunchAccessibilitySettingsListener implements DialogInterface.OnClickListener {

    private final LaunchActivity activity;

    private LaunchAccessibilitySettingsListener(LaunchActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call returns a new listener tied to that activity.
     */
    public static DialogInterface.OnClickListener create(LaunchActivity activity) {
        return new LaunchAccessibilitySettingsListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOpenAccessibilitySettings(dialog, which);
    }
}
