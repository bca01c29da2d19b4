package com.zenrabex.magnify.activity;

/**
 * The cast to Void succeeds only for null, since Void has no ordinary instances.
 */
final class EditPostRefreshAction implements d.c.b_2 {
  private final EditPostActivity activity;

  private EditPostRefreshAction(EditPostActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditPostActivity activity) {
    return new EditPostRefreshAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.onAnalyzePhotoClicked((Void) value);
  }
}
