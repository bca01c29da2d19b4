package com.zenrabex.magnify.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder: ScheduledPostsFragmentUnbinder finds and assigns the fragment's three bound views.
 */
public final class ScheduledPostsFragment_ViewBinder implements ViewBinder<ScheduledPostsFragment> {
  @Override
  public Unbinder bind(Finder finder, ScheduledPostsFragment target, Object source) {
    return new ScheduledPostsFragmentUnbinder<>(target, finder, source);
  }
}
