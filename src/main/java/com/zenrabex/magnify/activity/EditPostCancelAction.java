package com.zenrabex.magnify.activity;

/**
 * The cast to Void succeeds only for null, since Void has no ordinary instances.
 */
final class EditPostCancelAction implements d.c.b_2 {
  private final EditPostActivity activity;

  private EditPostCancelAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditPostActivity activity) {
    return new EditPostCancelAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.showDeleteDialog((Void) value);
  }
}
