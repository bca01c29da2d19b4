package com.zenrabex.magnify.activity;

/**
 * The cast to Void succeeds only for null, since Void has no ordinary instances.
 */
final class EditPostResetAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostResetAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostResetAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRemoveTagClicked((Void) value);
  }
}
