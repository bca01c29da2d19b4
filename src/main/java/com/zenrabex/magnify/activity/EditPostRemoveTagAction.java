/*
 * Adapts an untyped RxJava Action1 to the activity's onRemoveTagClicked by casting each emitted
 * value to Void; other value types fail the cast.
 */
package com.zenrabex.magnify.activity;

final class EditPostRemoveTagAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostRemoveTagAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostRemoveTagAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRemoveTagClicked((Void) value);
  }
}
