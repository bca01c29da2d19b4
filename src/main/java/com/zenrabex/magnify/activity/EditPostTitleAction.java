package com.zenrabex.magnify.activity;

/**
 * Values must be CharSequence or null; anything else throws ClassCastException before
 * onTextEntered runs.
 */
final class EditPostTitleAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostTitleAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostTitleAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onTextEntered((CharSequence) value);
  }
}
