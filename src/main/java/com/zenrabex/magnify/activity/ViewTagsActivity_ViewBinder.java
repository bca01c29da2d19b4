package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a ViewTagsActivity by building a ViewTagsActivityBinder for the target and
 * source, which is returned as the Unbinder.
 */
public final class ViewTagsActivity_ViewBinder implements ViewBinder<ViewTagsActivity> {
    @Override
    public Unbinder bind(Finder finder, ViewTagsActivity target, Object source) {
        return new ViewTagsActivityBinder<>(target, finder, source);
    }
}
