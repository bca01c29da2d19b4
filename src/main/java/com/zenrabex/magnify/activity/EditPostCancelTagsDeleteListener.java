/*
 * Stateless dialog click listener shared as a single instance. It forwards the dialog and the
 * button index to the static EditPostActivity.cancelTagsDelete, so it holds no activity reference.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class EditPostCancelTagsDeleteListener implements DialogInterface.OnClickListener {
  private static final EditPostCancelTagsDeleteListener INSTANCE = new EditPostCancelTagsDeleteListener();

  private EditPostCancelTagsDeleteListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditPostActivity.cancelTagsDelete(dialog, which);
  }
}
