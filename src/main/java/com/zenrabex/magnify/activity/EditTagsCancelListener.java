package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

/**
 * Passes the dialog and which values unchanged to removeSelectedTags on the held activity
 * instance.
 */
final class EditTagsCancelListener implements DialogInterface.OnClickListener {
  private final EditTagsActivity activity;

  private EditTagsCancelListener(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditTagsActivity activity) {
    return new EditTagsCancelListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.removeSelectedTags(dialog, which);
  }
}
