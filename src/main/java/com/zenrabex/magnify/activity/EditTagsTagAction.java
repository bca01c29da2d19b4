package com.zenrabex.magnify.activity;

/**
 * The value must be String or null; it is handed unchanged to copyToClipboard.
 */
final class EditTagsTagAction implements d.c.b_2 {
  private final EditTagsActivity activity;

  private EditTagsTagAction(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(EditTagsActivity activity) {
    return new EditTagsTagAction(activity);
  }

  @Override
  public void a(Object value) {
    activity.copyToClipboard((String) value);
  }
}
