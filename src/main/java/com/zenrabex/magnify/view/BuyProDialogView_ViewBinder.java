/*
 * Connects BuyProDialogView to ButterKnife: bind passes the target, finder and source to
 * BuyProDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyProDialogView_ViewBinder implements ViewBinder<BuyProDialogView> {
  @Override
  public Unbinder bind(Finder finder, BuyProDialogView target, Object source) {
    return new BuyProDialogViewBinder<>(target, finder, source);
  }
}
