/*
 * Casts both arguments to String and returns joinStrings applied to them; it is stateless, so
 * create always returns one shared instance.
 */
package com.zenrabex.magnify.activity;

final class EditTagsJoinFunction implements rx.functions.Func2 {
  private static final EditTagsJoinFunction INSTANCE = new EditTagsJoinFunction();

  private EditTagsJoinFunction() {
  }

  public static rx.functions.Func2 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object first, Object second) {
    return EditTagsActivity.joinStrings((String) first, (String) second);
  }
}
