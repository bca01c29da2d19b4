/*
 * Fills a saved-tag row holder's category label, divider and check mark by looking each up by id
 * in the row view. SavedTagsRecyclerViewAdapter$ViewHolder_ViewBinder creates it, and the adapter
 * then shows or hides the divider and check mark while binding and selecting.
 */
package com.zenrabex.magnify.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class SavedTagViewHolderUnbinder<T extends SavedTagsRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SavedTagViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.savedTagCategory = finder.findRequiredViewAsType(source, R.id.savedTagCategory, "field 'savedTagCategory'", MontserratTextView.class);
    target.horizontalDivider = finder.findRequiredView(source, R.id.horizontalDivider, "field 'horizontalDivider'");
    target.checkMark = finder.findRequiredViewAsType(source, R.id.checkMark, "field 'checkMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
