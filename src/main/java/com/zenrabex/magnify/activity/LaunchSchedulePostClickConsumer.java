/*
 * Sends each schedule-post click event from an Rx stream to LaunchActivity.onSchedulePostClicked.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class LaunchSchedulePostClickConsumer implements Action1 {

    private final LaunchActivity activity;

    private LaunchSchedulePostClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new LaunchSchedulePostClickConsumer(activity);
    }

    /**
     * Only null or a Void value gets through the cast.
     */
    @Override
    public void call(Object t) {
        activity.onSchedulePostClicked((Void) t);
    }
}
