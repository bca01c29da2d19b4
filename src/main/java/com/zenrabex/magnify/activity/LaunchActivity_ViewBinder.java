/*
 * Lets ButterKnife bind LaunchActivity by returning a new LaunchActivityBinder, built from the
 * target, finder and source, on each bind call.
 */
package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchActivity_ViewBinder implements ViewBinder<LaunchActivity> {
    @Override
    public Unbinder bind(Finder finder, LaunchActivity target, Object source) {
        return new LaunchActivityBinder<>(target, finder, source);
    }
}
