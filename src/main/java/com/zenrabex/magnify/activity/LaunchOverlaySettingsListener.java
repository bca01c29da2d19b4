/*
 * Forwards a dialog button click, with the dialog and button id, to
 * LaunchActivity.onOpenOverlaySettings on the activity given at creation.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class LaunchOverlaySettingsListener implements DialogInterface.OnClickListener {

    private final LaunchActivity activity;

    private LaunchOverlaySettingsListener(LaunchActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call returns a new listener for that activity.
     */
    public static DialogInterface.OnClickListener create(LaunchActivity activity) {
        return new LaunchOverlaySettingsListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOpenOverlaySettings(dialog, which);
    }
}
