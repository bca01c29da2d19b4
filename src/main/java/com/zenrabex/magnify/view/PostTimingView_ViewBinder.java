/*
 * Connects PostTimingView to ButterKnife: bind hands target, finder and source to a new
 * PostTimingViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostTimingView_ViewBinder implements ViewBinder<PostTimingView> {
  @Override public Unbinder bind(Finder finder, PostTimingView target, Object source) {
    return new PostTimingViewBinder<>(target, finder, source);
  }
}
