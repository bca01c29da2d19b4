/*
 * Raw Action1 that turns each emitted value into a buy click on the pro dialog view.
 */
package com.zenrabex.magnify.view;

import rx.functions.Action1;

final class BuyProConfirmListener implements Action1 {
  private final BuyProDialogView view;

  private BuyProConfirmListener(BuyProDialogView view) {
    this.view = view;
  }

  public static Action1 create(BuyProDialogView view) {
    return new BuyProConfirmListener(view);
  }

  @Override
  public void call(final Object value) {
    // Void has no instances, so only a null value passes this cast.
    view.onBuyClicked((Void) value);
  }
}
