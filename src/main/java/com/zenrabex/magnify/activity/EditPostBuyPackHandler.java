/*
 * Relays a Pack chosen in BuyPackDialogView to EditPostActivity.onPackPurchased, passing the Pack
 * through unchanged. create binds each handler to one activity instance.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.view.BuyPackDialogView;

final class EditPostBuyPackHandler implements BuyPackDialogView.PackSelectListener {
  private final EditPostActivity activity;

  private EditPostBuyPackHandler(EditPostActivity activity) {
    this.activity = activity;
  }

  public static BuyPackDialogView.PackSelectListener create(EditPostActivity activity) {
    return new EditPostBuyPackHandler(activity);
  }

  @Override
  public void onPackSelected(Pack pack) {
    activity.onPackPurchased(pack);
  }
}
