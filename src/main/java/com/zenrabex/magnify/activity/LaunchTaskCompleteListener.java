/*
 * When a Play services Task finishes, whether it succeeded or failed, hands the task to
 * LaunchActivity.onRemoteConfigFetched on the activity given at creation.
 */
package com.zenrabex.magnify.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class LaunchTaskCompleteListener implements OnCompleteListener {

    private final LaunchActivity activity;

    private LaunchTaskCompleteListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener per call.
     */
    public static OnCompleteListener create(LaunchActivity activity) {
        return new LaunchTaskCompleteListener(activity);
    }

    @Override
    public void onComplete(Task task) {
        activity.onRemoteConfigFetched(task);
    }
}
