package com.zenrabex.magnify.activity;

import d.c.b_2;

/**
 * Forwards each call to the activity's onDeleteClicked; the argument must be null or a Void.
 */
final class AutoSuggestCancelCallback implements b_2 {
  private final AutoSuggestActivity activity;

  private AutoSuggestCancelCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(AutoSuggestActivity activity) {
    return new AutoSuggestCancelCallback(activity);
  }

  @Override
  public void a(java.lang.Object arg) {
    activity.onDeleteClicked((Void) arg);
  }
}
