/*
 * Forwards a dialog's dismissal to the activity's onBuyPackDismissed, passing the dismissed
 * dialog; create builds one listener per given activity.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostDismissListener implements DialogInterface.OnDismissListener {
  private final EditPostActivity activity;

  private EditPostDismissListener(EditPostActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(EditPostActivity activity) {
    return new EditPostDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.onBuyPackDismissed(dialog);
  }
}
