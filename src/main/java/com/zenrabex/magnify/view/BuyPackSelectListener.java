/*
 * Adapts the pack adapter's click callback to the dialog's pack-selection listener, passing each
 * clicked Pack on unchanged.
 */
package com.zenrabex.magnify.view;

import com.zenrabex.magnify.adapter.PackRecyclerViewAdapter;
import com.zenrabex.magnify.model.Pack;

final class BuyPackSelectListener implements PackRecyclerViewAdapter.PackClickListener {
  private final BuyPackDialogView.PackSelectListener listener;

  private BuyPackSelectListener(BuyPackDialogView.PackSelectListener listener) {
    this.listener = listener;
  }

  /**
   * This is the only way to build one, since the constructor is private. The listener is stored as
   * given, so a null one fails on the first click.
   */
  public static PackRecyclerViewAdapter.PackClickListener create(
      BuyPackDialogView.PackSelectListener listener) {
    return new BuyPackSelectListener(listener);
  }

  @Override
  public void onPackClicked(final Pack pack) {
    listener.onPackSelected(pack);
  }
}
