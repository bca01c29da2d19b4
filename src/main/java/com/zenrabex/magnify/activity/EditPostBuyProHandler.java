/*
 * Relays the buy click of BuyProDialogView to EditPostActivity.onProDialogConfirmed. The listener
 * carries no data beyond the activity it was created for.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.view.BuyProDialogView;

final class EditPostBuyProHandler implements BuyProDialogView.BuyClickListener {
  private final EditPostActivity activity;

  private EditPostBuyProHandler(EditPostActivity activity) {
    this.activity = activity;
  }

  public static BuyProDialogView.BuyClickListener create(EditPostActivity activity) {
    return new EditPostBuyProHandler(activity);
  }

  @Override
  public void onBuy() {
    activity.onProDialogConfirmed();
  }
}
