/*
 * Adapts an untyped Action1 to the activity's onMoreClicked, casting each emitted value to Void;
 * other value types fail the cast.
 */
package com.zenrabex.magnify.activity;

final class EditTagsMoreAction implements rx.functions.Action1 {
  private final EditTagsActivity activity;

  private EditTagsMoreAction(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditTagsActivity activity) {
    return new EditTagsMoreAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onMoreClicked((Void) value);
  }
}
