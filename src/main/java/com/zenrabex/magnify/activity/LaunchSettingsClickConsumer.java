/*
 * Sends each settings click event from an Rx stream to LaunchActivity.onSettingsClicked.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class LaunchSettingsClickConsumer implements Action1 {

    private final LaunchActivity activity;

    private LaunchSettingsClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new LaunchSettingsClickConsumer(activity);
    }

    /**
     * The Void cast accepts only null or a Void.
     */
    @Override
    public void call(Object t) {
        activity.onSettingsClicked((Void) t);
    }
}
