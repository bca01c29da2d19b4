/*
 * Casts each emitted value to Throwable and passes it to the static logError; it is stateless, so
 * create always returns one shared instance.
 */
package com.zenrabex.magnify.activity;

final class EditPostErrorAction implements rx.functions.Action1 {
  private static final EditPostErrorAction INSTANCE = new EditPostErrorAction();

  private EditPostErrorAction() {
  }

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    EditPostActivity.logError((Throwable) value);
  }
}
