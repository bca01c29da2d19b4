/*
 * Implements ButterKnife's ViewBinder for CategoryRecyclerViewAdapter.ViewHolder; each bind call
 * returns a new CategoryViewHolderUnbinder built from the given target, finder and source.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRecyclerViewAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CategoryRecyclerViewAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CategoryRecyclerViewAdapter.ViewHolder target, Object source) {
        return new CategoryViewHolderUnbinder<>(target, finder, source);
    }
}
