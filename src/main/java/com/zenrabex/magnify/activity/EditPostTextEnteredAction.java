/*
 * Adapts an untyped Action1 to the activity's onTextEntered, casting each emitted value to
 * CharSequence; a value of another type fails with ClassCastException.
 */
package com.zenrabex.magnify.activity;

final class EditPostTextEnteredAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostTextEnteredAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostTextEnteredAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onTextEntered((CharSequence) value);
  }
}
