/*
 * Adapts an untyped Action1 to the activity's copyToClipboard, casting each emitted value to
 * String; other value types fail the cast.
 */
package com.zenrabex.magnify.activity;

final class EditTagsTagAction implements rx.functions.Action1 {
  private final EditTagsActivity activity;

  private EditTagsTagAction(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditTagsActivity activity) {
    return new EditTagsTagAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.copyToClipboard((String) value);
  }
}
