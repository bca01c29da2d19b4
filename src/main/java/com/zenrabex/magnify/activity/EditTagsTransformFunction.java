/*
 * Maps each value, cast to String, through the static formatTag; it is stateless, so create always
 * returns the same instance.
 */
package com.zenrabex.magnify.activity;

final class EditTagsTransformFunction implements rx.functions.Func1 {
  private static final EditTagsTransformFunction INSTANCE = new EditTagsTransformFunction();

  private EditTagsTransformFunction() {
  }

  public static rx.functions.Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return EditTagsActivity.formatTag((String) value);
  }
}
