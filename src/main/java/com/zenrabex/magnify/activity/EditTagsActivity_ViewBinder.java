/*
 * Binds EditTagsActivity's views for ButterKnife by passing the target, finder and source to an
 * EditTagsActivityBinder.
 */
package com.zenrabex.magnify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditTagsActivity_ViewBinder implements ViewBinder<EditTagsActivity> {
  @Override
  public Unbinder bind(Finder finder, EditTagsActivity target, Object source) {
    return new EditTagsActivityBinder<>(target, finder, source);
  }

}
