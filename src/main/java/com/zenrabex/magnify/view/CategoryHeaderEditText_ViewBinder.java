/*
 * Connects CategoryHeaderEditText to ButterKnife: bind passes the target, finder and source to
 * CategoryHeaderEditTextBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryHeaderEditText_ViewBinder implements ViewBinder<CategoryHeaderEditText> {
  @Override
  public Unbinder bind(Finder finder, CategoryHeaderEditText target, Object source) {
    return new CategoryHeaderEditTextBinder<>(target, finder, source);
  }
}
