/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's
 * onSaveChangesConfirmed; create builds a new listener bound to the given activity.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditTagsPositiveListener implements DialogInterface.OnClickListener {
  private final EditTagsActivity activity;

  private EditTagsPositiveListener(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditTagsActivity activity) {
    return new EditTagsPositiveListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onSaveChangesConfirmed(dialog, which);
  }
}
