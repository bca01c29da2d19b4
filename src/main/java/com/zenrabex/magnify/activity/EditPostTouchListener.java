/*
 * Routes touch events to EditPostActivity.onOuterTouch and returns its result unchanged, so the
 * activity alone decides whether each event counts as consumed.
 */
package com.zenrabex.magnify.activity;

import android.view.MotionEvent;
import android.view.View;

final class EditPostTouchListener implements View.OnTouchListener {
  private final EditPostActivity activity;

  private EditPostTouchListener(EditPostActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(EditPostActivity activity) {
    return new EditPostTouchListener(activity);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return activity.onOuterTouch(v, event);
  }
}
