/*
 * Adapts an untyped RxJava Action1 to the activity's onAnalyzePhotoClicked by casting each emitted
 * value to Void; a value of another type fails with ClassCastException.
 */
package com.zenrabex.magnify.activity;

final class EditPostAnalyzePhotoAction implements rx.functions.Action1 {
  private final EditPostActivity activity;

  private EditPostAnalyzePhotoAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditPostActivity activity) {
    return new EditPostAnalyzePhotoAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onAnalyzePhotoClicked((Void) value);
  }
}
