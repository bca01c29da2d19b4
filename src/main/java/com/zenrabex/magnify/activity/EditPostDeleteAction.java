package com.zenrabex.magnify.activity;

/**
 * Adapts an untyped Action1 to the activity's showDeleteDialog, casting each emitted value to
 * Void; other value types fail the cast.
 */
final class EditPostDeleteAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostDeleteAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostDeleteAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.showDeleteDialog((Void) value);
  }
}
