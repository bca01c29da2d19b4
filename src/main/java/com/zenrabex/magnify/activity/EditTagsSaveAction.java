package com.zenrabex.magnify.activity;

/**
 * The cast to Void succeeds only for null, since Void has no ordinary instances.
 */
final class EditTagsSaveAction implements d.c.b_2 {
  private final EditTagsActivity activity;

  private EditTagsSaveAction(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditTagsActivity activity) {
    return new EditTagsSaveAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.onDoneClicked((Void) value);
  }
}
