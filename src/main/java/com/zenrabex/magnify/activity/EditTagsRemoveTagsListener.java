/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's
 * removeSelectedTags; create builds a new listener bound to the given activity.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditTagsRemoveTagsListener implements DialogInterface.OnClickListener {
  private final EditTagsActivity activity;

  private EditTagsRemoveTagsListener(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditTagsActivity activity) {
    return new EditTagsRemoveTagsListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.removeSelectedTags(dialog, which);
  }
}
