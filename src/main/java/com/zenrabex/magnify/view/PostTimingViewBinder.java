/*
 * Binds the post timing view's date field and time field, both as Montserrat text views. Both must
 * exist in the source, or construction fails before the target is usable.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class PostTimingViewBinder<T extends PostTimingView> implements Unbinder {
  protected T target;

  public PostTimingViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mDateField = finder.findRequiredViewAsType(source, R.id.dateField, "field 'mDateField'",
        MontserratTextView.class);
    target.mTimeField = finder.findRequiredViewAsType(source, R.id.timeField, "field 'mTimeField'",
        MontserratTextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
