/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's deletePost;
 * create builds a new listener bound to the given activity.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostDeletePostClickListener implements DialogInterface.OnClickListener {
  private final EditPostActivity activity;

  private EditPostDeletePostClickListener(EditPostActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(EditPostActivity activity) {
    return new EditPostDeletePostClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.deletePost(dialog, which);
  }
}
