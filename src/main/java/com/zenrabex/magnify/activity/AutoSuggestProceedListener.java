/*
 * Passes a click on the proceed dialog, with its dialog and button id, to onProceedConfirmed of
 * the AutoSuggestActivity given at creation.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class AutoSuggestProceedListener implements DialogInterface.OnClickListener {

    private final AutoSuggestActivity activity;

    private AutoSuggestProceedListener(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    /**
     * A new instance per call, unlike the shared stateless dismiss listeners, because this one
     * holds an activity.
     */
    public static DialogInterface.OnClickListener create(AutoSuggestActivity activity) {
        return new AutoSuggestProceedListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onProceedConfirmed(dialog, which);
    }
}
