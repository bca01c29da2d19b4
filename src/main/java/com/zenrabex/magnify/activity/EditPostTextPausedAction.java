/*
 * Adapts an untyped Action1 to the activity's onTextPaused, casting each emitted value to
 * CharSequence; a value of another type fails with ClassCastException.
 */
package com.zenrabex.magnify.activity;

final class EditPostTextPausedAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostTextPausedAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostTextPausedAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onTextPaused((CharSequence) value);
  }
}
