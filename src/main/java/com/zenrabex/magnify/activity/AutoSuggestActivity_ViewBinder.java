/*
 * Creates the binding object ButterKnife uses to attach AutoSuggestActivity's annotated views,
 * returning it as the Unbinder.
 */
package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutoSuggestActivity_ViewBinder implements ViewBinder<AutoSuggestActivity> {

    @Override
    public Unbinder bind(Finder finder, AutoSuggestActivity target, Object source) {
        return new AutoSuggestActivity_ViewBinding<>(target, finder, source);
    }
}
