/*
 * Forwards a dialog button click, with the dialog and button id, to
 * LaunchActivity.onOpenScheduledPost on the activity given at creation.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class LaunchScheduledPostListener implements DialogInterface.OnClickListener {

    private final LaunchActivity activity;

    private LaunchScheduledPostListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener.
     */
    public static DialogInterface.OnClickListener create(LaunchActivity activity) {
        return new LaunchScheduledPostListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOpenScheduledPost(dialog, which);
    }

}
