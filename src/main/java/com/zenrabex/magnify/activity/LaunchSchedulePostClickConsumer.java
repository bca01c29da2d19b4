package com.zenrabex.magnify.activity;

import d.c.b_2;

final class LaunchSchedulePostClickConsumer implements b_2 {

    private final LaunchActivity activity;

    private LaunchSchedulePostClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(LaunchActivity activity) {
        return new LaunchSchedulePostClickConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException here.
        activity.onSchedulePostClicked((Void) t);
    }
}
