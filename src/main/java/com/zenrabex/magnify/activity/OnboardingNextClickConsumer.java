package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class OnboardingNextClickConsumer implements Action1 {

    private final OnboardingActivity activity;

    private OnboardingNextClickConsumer(OnboardingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OnboardingActivity activity) {
        return new OnboardingNextClickConsumer(activity);
    }

    @Override
    public void call(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException.
        activity.onNextClicked((Void) t);
    }
}
