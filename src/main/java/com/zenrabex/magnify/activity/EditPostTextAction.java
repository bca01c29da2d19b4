package com.zenrabex.magnify.activity;

/**
 * Values must be CharSequence or null; anything else throws ClassCastException before onTextPaused
 * runs.
 */
final class EditPostTextAction implements d.c.b_2 {
  private final EditPostActivity activity;

  private EditPostTextAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditPostActivity activity) {
    return new EditPostTextAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.onTextPaused((CharSequence) value);
  }
}
