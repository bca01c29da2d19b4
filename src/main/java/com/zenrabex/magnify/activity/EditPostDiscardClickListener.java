/*
 * Dialog click listener that passes the dialog and the clicked button index to
 * EditPostActivity.discardChanges on the activity given to create, whichever button it is attached
 * to.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostDiscardClickListener implements DialogInterface.OnClickListener {
  private final EditPostActivity activity;

  private EditPostDiscardClickListener(EditPostActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditPostActivity activity) {
    return new EditPostDiscardClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.discardChanges(dialog, which);
  }
}
