/*
 * Lets ButterKnife bind OnboardingActivity by returning a new OnboardingActivityBinder, built from
 * the target, finder and source, on each bind call.
 */
package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingActivity_ViewBinder implements ViewBinder<OnboardingActivity> {
    @Override
    public Unbinder bind(Finder finder, OnboardingActivity target, Object source) {
        return new OnboardingActivityBinder<>(target, finder, source);
    }
}
