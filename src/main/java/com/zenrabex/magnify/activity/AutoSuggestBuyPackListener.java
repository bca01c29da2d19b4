/*
 * Adapts the buy-pack dialog's selection callback to AutoSuggestActivity, passing each selected
 * Pack unchanged to onPackPurchased.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.view.BuyPackDialogView;

final class AutoSuggestBuyPackListener implements BuyPackDialogView.PackSelectListener {

    private final AutoSuggestActivity activity;

    private AutoSuggestBuyPackListener(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static BuyPackDialogView.PackSelectListener create(AutoSuggestActivity activity) {
        return new AutoSuggestBuyPackListener(activity);
    }

    @Override
    public void onPackSelected(Pack sku) {
        activity.onPackPurchased(sku);
    }
}
