/*
 * Connects PickCategoryDialogView to ButterKnife: bind passes the target, finder and source to
 * PickCategoryDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickCategoryDialogView_ViewBinder implements ViewBinder<PickCategoryDialogView> {
  @Override
  public Unbinder bind(Finder finder, PickCategoryDialogView target, Object source) {
    return new PickCategoryDialogViewBinder<>(target, finder, source);
  }
}
