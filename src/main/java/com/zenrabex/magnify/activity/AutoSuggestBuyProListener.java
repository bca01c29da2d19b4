/*
 * Adapts the buy-pro dialog's buy click to AutoSuggestActivity.onBuyProConfirmed; the listener
 * holds only the activity it was created with.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.view.BuyProDialogView;

final class AutoSuggestBuyProListener implements BuyProDialogView.BuyClickListener {

    private final AutoSuggestActivity activity;

    private AutoSuggestBuyProListener(AutoSuggestActivity activity) {
        this.activity = activity;

    }

    /**
     * Each call builds a new listener for the given activity.
     */
    public static BuyProDialogView.BuyClickListener create(AutoSuggestActivity activity) {
        return new AutoSuggestBuyProListener(activity);
    }

    @Override
    public void onBuy() {
        activity.onBuyProConfirmed();
    }
}
