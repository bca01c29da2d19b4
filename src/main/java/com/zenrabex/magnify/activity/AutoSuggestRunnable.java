/*
 * Wraps a call to the activity's showSuggestingText in a Runnable, so it can be queued or delayed
 * wherever a Runnable is accepted.
 */
package com.zenrabex.magnify.activity;

final class AutoSuggestRunnable implements Runnable {
  private final AutoSuggestActivity activity;

  private AutoSuggestRunnable(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(AutoSuggestActivity activity) {
    return new AutoSuggestRunnable(activity);
  }

  @Override
  public void run() {
    activity.showSuggestingText();
  }
}
