package com.zenrabex.magnify.activity;

import d.c.b_2;

/**
 * Forwards each call to the activity's onDoneClicked; a non-null argument that is not Void fails
 * the cast.
 */
final class AutoSuggestSuccessCallback implements b_2 {
  private final AutoSuggestActivity activity;

  private AutoSuggestSuccessCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(AutoSuggestActivity activity) {
    return new AutoSuggestSuccessCallback(activity);
  }

  @Override
  public void a(java.lang.Object arg) {
    activity.onDoneClicked((Void) arg);
  }
}
