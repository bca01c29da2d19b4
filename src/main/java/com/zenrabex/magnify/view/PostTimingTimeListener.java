/*
 * Turns each emitted value into a time-field click on the post timing view. A non-null value fails
 * the Void cast.
 */
package com.zenrabex.magnify.view;

import rx.functions.Action1;

final class PostTimingTimeListener implements Action1 {
  private final PostTimingView view;

  private PostTimingTimeListener(PostTimingView view) {
    this.view = view;
  }

  public static Action1 create(PostTimingView view) {
    return new PostTimingTimeListener(view);
  }

  @Override
  public void call(final Object value) {
    view.onTimeFieldClicked((Void) value);
  }
}
