/*
 * Assigns the time label, date label and image view of a scheduled-post row into a
 * ScheduledPostsRecyclerViewAdapter.ViewHolder by resource id. All three lookups happen in the
 * constructor, and unbind drops only this object's reference to the holder.
 */
package com.zenrabex.magnify.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class ScheduledPostViewHolderUnbinder<T extends ScheduledPostsRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ScheduledPostViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.postTime = finder.findRequiredViewAsType(source, R.id.postTime, "field 'postTime'", MontserratTextView.class);
    target.postDate = finder.findRequiredViewAsType(source, R.id.postDate, "field 'postDate'", MontserratTextView.class);
    target.postImage = finder.findRequiredViewAsType(source, R.id.postImage, "field 'postImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
