package com.zenrabex.magnify.activity;

import d.c.b_2;

final class OnboardingVoidConsumer implements b_2 {

    private final OnboardingActivity activity;

    private OnboardingVoidConsumer(OnboardingActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(OnboardingActivity activity) {
        return new OnboardingVoidConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException.
        activity.onNextClicked((Void) t);
    }
}
