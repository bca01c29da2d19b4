/*
 * Dialog click listener that passes the dialog and the clicked button index to
 * EditPostActivity.saveChangesAndExit on the activity given to create, whichever button it is
 * attached to.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostSaveChangesClickListener implements DialogInterface.OnClickListener {
  private final EditPostActivity activity;

  private EditPostSaveChangesClickListener(EditPostActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditPostActivity activity) {
    return new EditPostSaveChangesClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.saveChangesAndExit(dialog, which);
  }
}
