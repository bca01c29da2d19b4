package com.zenrabex.magnify.activity;

/**
 * The cast to Void succeeds only for null, since Void has no ordinary instances.
 */
final class EditPostDoneAction implements d.c.b_2 {
  private final EditPostActivity activity;

  private EditPostDoneAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditPostActivity activity) {
    return new EditPostDoneAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.onDoneClicked((Void) value);
  }
}
