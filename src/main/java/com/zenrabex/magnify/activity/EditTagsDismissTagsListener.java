/*
 * Forwards a dialog click to the static dismissTagsDialog. The listener keeps no state, so create
 * always returns the one shared instance.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditTagsDismissTagsListener implements DialogInterface.OnClickListener {
  private static final EditTagsDismissTagsListener INSTANCE = new EditTagsDismissTagsListener();

  private EditTagsDismissTagsListener() {
  }

  public static DialogInterface.OnClickListener create() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditTagsActivity.dismissTagsDialog(dialog, which);
  }
}
