/*
 * Handles a button click on the pack-purchased dialog by passing the dialog and button id to the
 * static AutoSuggestActivity.dismissPackPurchasedDialog.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class AutoSuggestPackPurchasedDismissListener implements DialogInterface.OnClickListener {

    /**
     * The listener keeps no state, so one shared instance serves every dialog.
     */
    private static final AutoSuggestPackPurchasedDismissListener INSTANCE = new AutoSuggestPackPurchasedDismissListener();

    private AutoSuggestPackPurchasedDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AutoSuggestActivity.dismissPackPurchasedDialog(dialog, which);
    }
}
