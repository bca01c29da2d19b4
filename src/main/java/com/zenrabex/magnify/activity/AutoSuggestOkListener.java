/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's
 * onRemoveConfirmed; create builds a new listener for each activity passed in.
 */
package com.zenrabex.magnify.activity;

import android.content.DialogInterface;

final class AutoSuggestOkListener implements DialogInterface.OnClickListener {
  private final AutoSuggestActivity activity;

  private AutoSuggestOkListener(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(AutoSuggestActivity activity) {
    return new AutoSuggestOkListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRemoveConfirmed(dialog, which);
  }
}
