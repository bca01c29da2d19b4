package com.zenrabex.magnify.activity;

import d.c.b_2;

/**
 * Forwards each call to the activity's onBuyProClicked; the argument must be null or a Void.
 */
final class AutoSuggestRetryCallback implements b_2 {
  private final AutoSuggestActivity activity;

  private AutoSuggestRetryCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(AutoSuggestActivity activity) {
    return new AutoSuggestRetryCallback(activity);
  }

  @Override
  public void a(java.lang.Object arg) {
    activity.onBuyProClicked((Void) arg);
  }
}
