/*
 * Wires the four views of a category row into a CategoryRecyclerViewAdapter.ViewHolder by resource
 * id, and later lets go of that holder. The constructor does every lookup at once, so the holder's
 * fields are usable as soon as it returns.
 */
package com.zenrabex.magnify.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class CategoryViewHolderUnbinder<T extends CategoryRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CategoryViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error that a failed required lookup raises.
    target.categoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", MontserratTextView.class);
    target.sideDivider = finder.findRequiredView(source, R.id.sideDivider, "field 'sideDivider'");
    target.bottomDivider = finder.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.checkMark = finder.findRequiredViewAsType(source, R.id.checkMark, "field 'checkMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only drops this object's reference to the holder; the holder's view fields keep their
    // values.
    this.target = null;
  }
}
