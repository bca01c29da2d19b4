package com.zenrabex.magnify.activity;

/**
 * Stateless and shared; the value must be String or null before formatTag sees it.
 */
final class EditTagsTransformFunction implements d.c.e {
  private static final EditTagsTransformFunction INSTANCE = new EditTagsTransformFunction();

  private EditTagsTransformFunction() {
  }

  public static d.c.e create() {
    return INSTANCE;
  }

  @Override
  public Object a(Object value) {
    return EditTagsActivity.formatTag((String) value);
  }
}
