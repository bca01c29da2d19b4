package com.zenrabex.magnify.activity;

/**
 * Stateless and shared; values must be Throwable or null, otherwise the cast throws.
 */
final class EditPostErrorAction implements d.c.b_2 {
  private static final EditPostErrorAction INSTANCE = new EditPostErrorAction();

  private EditPostErrorAction() {
  }

  public static d.c.b_2 create() {
    return INSTANCE;
  }

  @Override
  public void a(Object value) {
    EditPostActivity.logError((Throwable) value);
  }
}
