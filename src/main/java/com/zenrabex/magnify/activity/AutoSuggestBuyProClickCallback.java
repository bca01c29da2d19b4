/*
 * Adapts an RxJava Action1 to AutoSuggestActivity.onBuyProClicked; call casts its argument to
 * Void, so any non-null argument throws ClassCastException.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class AutoSuggestBuyProClickCallback implements Action1 {
  private final AutoSuggestActivity activity;

  private AutoSuggestBuyProClickCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AutoSuggestActivity activity) {
    return new AutoSuggestBuyProClickCallback(activity);
  }

  @Override
  public void call(java.lang.Object arg) {
    activity.onBuyProClicked((Void) arg);
  }
}
