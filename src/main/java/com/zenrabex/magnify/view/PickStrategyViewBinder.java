/*
 * Binds the strategy picker's three option labels and the two separators between them, following
 * the layout order option, separator, option, separator, option. Every id must be present in the
 * source.
 */
package com.zenrabex.magnify.view;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class PickStrategyViewBinder<T extends PickStrategyView> implements Unbinder {
  protected T target;

  public PickStrategyViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mOptionOne = finder.findRequiredViewAsType(source, R.id.optionOne, "field 'mOptionOne'", TextView.class);
    // The separators use the untyped lookup, so any view class works for them, while the three
    // options must be TextViews.
    target.mSeparatorOne = finder.findRequiredView(source, R.id.separatorOne, "field 'mSeparatorOne'");
    target.mOptionTwo = finder.findRequiredViewAsType(source, R.id.optionTwo, "field 'mOptionTwo'", TextView.class);
    target.mSeparatorTwo = finder.findRequiredView(source, R.id.separatorTwo, "field 'mSeparatorTwo'");
    target.mOptionThree = finder.findRequiredViewAsType(source, R.id.optionThree, "field 'mOptionThree'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
