/*
 * Looks up the pack list RecyclerView in the source and stores it on the dialog view. Construction
 * fails if the id is absent or the view is not a RecyclerView.
 */
package com.zenrabex.magnify.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class BuyPackDialogViewBinder<T extends BuyPackDialogView> implements Unbinder {
  protected T target;

  public BuyPackDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mPackRecyclerView = finder.findRequiredViewAsType(source, R.id.packRecyclerView, "field 'mPackRecyclerView'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
