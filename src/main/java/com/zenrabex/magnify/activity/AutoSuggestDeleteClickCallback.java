/*
 * Adapts an RxJava Action1 to AutoSuggestActivity.onDeleteClicked; call casts its argument to
 * Void, so any non-null argument throws ClassCastException.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class AutoSuggestDeleteClickCallback implements Action1 {
  private final AutoSuggestActivity activity;

  private AutoSuggestDeleteClickCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AutoSuggestActivity activity) {
    return new AutoSuggestDeleteClickCallback(activity);
  }

  @Override
  public void call(java.lang.Object arg) {
    activity.onDeleteClicked((Void) arg);
  }
}
