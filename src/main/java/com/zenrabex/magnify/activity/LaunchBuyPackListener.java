/*
 * Adapts the buy-pack dialog's selection to LaunchActivity, sending each selected Pack straight to
 * purchasePack.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.view.BuyPackDialogView;

final class LaunchBuyPackListener implements BuyPackDialogView.PackSelectListener {

    private final LaunchActivity activity;

    private LaunchBuyPackListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener bound to the given activity on every call.
     */
    public static BuyPackDialogView.PackSelectListener create(LaunchActivity activity) {
        return new LaunchBuyPackListener(activity);
    }

    @Override
    public void onPackSelected(Pack pack) {
        activity.purchasePack(pack);
    }
}
