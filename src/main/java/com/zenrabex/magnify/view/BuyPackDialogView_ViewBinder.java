/*
 * Connects BuyPackDialogView to ButterKnife: bind passes the target, finder and source to
 * BuyPackDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyPackDialogView_ViewBinder implements ViewBinder<BuyPackDialogView> {
  @Override
  public Unbinder bind(Finder finder, BuyPackDialogView target, Object source) {
    return new BuyPackDialogViewBinder<>(target, finder, source);
  }
}
