/*
 * Looks up the fragment's post list, empty-state layout and empty-state image by id when
 * constructed, and on unbind drops its fragment reference.
 */
package com.zenrabex.magnify.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

/**
 * Assigns the fragment's bound views when constructed. findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
public class ScheduledPostsFragmentUnbinder<T extends ScheduledPostsFragment> implements Unbinder {
  protected T target;

  public ScheduledPostsFragmentUnbinder(T target, Finder finder, Object source) {
    // The target is stored first so that unbind has a reference to clear.
    this.target = target;

    target.mPostsRecyclerView = finder.findRequiredViewAsType(source, R.id.postsRecyclerView, "field 'mPostsRecyclerView'", RecyclerView.class);
    target.mNoPostsLayout = finder.findRequiredViewAsType(source, R.id.noPostsLayout, "field 'mNoPostsLayout'", RelativeLayout.class);
    target.mNoPostsImage = finder.findRequiredViewAsType(source, R.id.noPostsImage, "field 'mNoPostsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only this reference is cleared; the three view fields set on the fragment in the constructor
    // keep their values after unbind.
    this.target = null;
  }
}
