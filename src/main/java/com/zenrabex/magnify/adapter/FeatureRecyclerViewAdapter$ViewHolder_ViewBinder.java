/*
 * Implements ButterKnife's ViewBinder for FeatureRecyclerViewAdapter.ViewHolder; each bind call
 * returns a new FeatureViewHolderUnbinder built from the given target, finder and source.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeatureRecyclerViewAdapter$ViewHolder_ViewBinder
        implements ViewBinder<FeatureRecyclerViewAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, FeatureRecyclerViewAdapter.ViewHolder target, Object source) {
        return new FeatureViewHolderUnbinder<>(target, finder, source);
    }
}
