/*
 * Binds the single pack-name text view of a pack row into a PackRecyclerViewAdapter.ViewHolder by
 * id; unbind then drops the held reference to that holder, leaving its field set.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class PackViewHolderUnbinder<T extends PackRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PackViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.packName = finder.findRequiredViewAsType(source, R.id.packName, "field 'packName'", MontserratTextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
