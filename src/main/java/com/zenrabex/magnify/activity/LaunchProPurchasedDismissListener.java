/*
 * Handles a click on the pro-purchased dialog by passing the dialog and button id to the static
 * LaunchActivity.dismissProPurchasedDialog.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class LaunchProPurchasedDismissListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so a single shared instance serves every dialog.
     */
    private static final LaunchProPurchasedDismissListener INSTANCE = new LaunchProPurchasedDismissListener();

    private LaunchProPurchasedDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LaunchActivity.dismissProPurchasedDialog(dialog, which);
    }
}
