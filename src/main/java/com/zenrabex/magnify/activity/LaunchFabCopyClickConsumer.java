/*
 * Sends each copy-button click event from an Rx stream to LaunchActivity.onCopyTagsClicked.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class LaunchFabCopyClickConsumer implements Action1 {

    private final LaunchActivity activity;

    private LaunchFabCopyClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new LaunchFabCopyClickConsumer(activity);
    }

    /**
     * The Void cast passes only null or a Void value.
     */
    @Override
    public void call(Object t) {
        activity.onCopyTagsClicked((Void) t);
    }
}
