/*
 * Connects the scheduled-post row holder to ButterKnife's binder interface; each bind call builds
 * a ScheduledPostViewHolderUnbinder, whose constructor does the view lookups.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;

public final class ScheduledPostsRecyclerViewAdapter$ViewHolder_ViewBinder implements butterknife.internal.ViewBinder<ScheduledPostsRecyclerViewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ScheduledPostsRecyclerViewAdapter.ViewHolder target, Object source) {
    return new ScheduledPostViewHolderUnbinder<>(target, finder, source);
  }
}
