package com.zenrabex.magnify.activity;

import d.c.b_2;

final class LaunchFabCopyClickConsumer implements b_2 {

    private final LaunchActivity activity;

    private LaunchFabCopyClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(LaunchActivity activity) {
        return new LaunchFabCopyClickConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException.
        activity.onFabCopyClicked((Void) t);
    }
}
