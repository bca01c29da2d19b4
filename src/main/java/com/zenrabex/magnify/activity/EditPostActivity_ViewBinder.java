/*
 * Lets ButterKnife bind EditPostActivity's views by returning an EditPostActivityBinder built from
 * the target, finder and source.
 */
package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPostActivity_ViewBinder implements ViewBinder<EditPostActivity> {

    @Override
    public Unbinder bind(Finder finder, EditPostActivity target, Object source) {
        return new EditPostActivityBinder<>(target, finder, source);
    }
}
