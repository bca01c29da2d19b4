package com.zenrabex.magnify.activity;

/**
 * Values must be CharSequence or null; anything else throws ClassCastException before onTextPaused
 * runs.
 */
final class EditPostTextAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostTextAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostTextAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onTextPaused((CharSequence) value);
  }
}
