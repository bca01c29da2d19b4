/*
 * Plugs the saved-tag row holder into ButterKnife's binder interface, handing each bind call to a
 * new SavedTagViewHolderUnbinder that performs the lookups.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;

public final class SavedTagsRecyclerViewAdapter$ViewHolder_ViewBinder implements butterknife.internal.ViewBinder<SavedTagsRecyclerViewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SavedTagsRecyclerViewAdapter.ViewHolder target, Object source) {
    return new SavedTagViewHolderUnbinder<>(target, finder, source);
  }
}
