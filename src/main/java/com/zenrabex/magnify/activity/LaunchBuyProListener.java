/*
 * Adapts the buy-pro dialog's buy click to LaunchActivity.onBuyProConfirmed on the activity given
 * at creation.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.view.BuyProDialogView;

final class LaunchBuyProListener implements BuyProDialogView.BuyClickListener {

    private final LaunchActivity activity;

    private LaunchBuyProListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a separate listener for that activity.
     */
    public static BuyProDialogView.BuyClickListener create(LaunchActivity activity) {
        return new LaunchBuyProListener(activity);
    }

    @Override
    public void onBuy() {
        activity.onBuyProConfirmed();
    }
}
