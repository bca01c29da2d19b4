package com.zenrabex.magnify.activity;

import d.c.b_2;

final class LaunchBuyProClickConsumer implements b_2 {

    private final LaunchActivity activity;

    private LaunchBuyProClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(LaunchActivity activity) {
        return new LaunchBuyProClickConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException.
        activity.onBuyProClicked((Void) t);
    }
}
