package com.zenrabex.magnify.activity;

/**
 * Stateless and shared; both arguments must be String or null, passed to joinStrings in order.
 */
final class EditTagsJoinFunction implements d.c.f {
  private static final EditTagsJoinFunction INSTANCE = new EditTagsJoinFunction();

  private EditTagsJoinFunction() {
  }

  public static d.c.f create() {
    return INSTANCE;
  }

  @Override
  public Object a(Object first, Object second) {
    return EditTagsActivity.joinStrings((String) first, (String) second);
  }
}
