/*
 * Forwards a dialog click to the static cancelPostDelete. The listener holds no state, so create
 * always returns the same shared instance.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostCancelPostDeleteListener implements DialogInterface.OnClickListener {
  private static final EditPostCancelPostDeleteListener INSTANCE = new EditPostCancelPostDeleteListener();

  private EditPostCancelPostDeleteListener() {
  }

  public static DialogInterface.OnClickListener create() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditPostActivity.cancelPostDelete(dialog, which);
  }
}
