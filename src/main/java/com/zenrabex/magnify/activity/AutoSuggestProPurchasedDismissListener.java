/*
 * Handles a button click on the pro-purchased dialog by passing the dialog and button id to the
 * static AutoSuggestActivity.dismissProPurchasedDialog.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class AutoSuggestProPurchasedDismissListener implements DialogInterface.OnClickListener {

    /**
     * The listener keeps no state, so one shared instance serves every dialog.
     */
    private static final AutoSuggestProPurchasedDismissListener INSTANCE = new AutoSuggestProPurchasedDismissListener();

    private AutoSuggestProPurchasedDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AutoSuggestActivity.dismissProPurchasedDialog(dialog, which);
    }
}
