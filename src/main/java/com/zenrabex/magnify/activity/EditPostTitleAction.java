package com.zenrabex.magnify.activity;

/**
 * Values must be CharSequence or null; anything else throws ClassCastException before
 * onTextEntered runs.
 */
final class EditPostTitleAction implements d.c.b_2 {
  private final EditPostActivity activity;

  private EditPostTitleAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditPostActivity activity) {
    return new EditPostTitleAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.onTextEntered((CharSequence) value);
  }
}
