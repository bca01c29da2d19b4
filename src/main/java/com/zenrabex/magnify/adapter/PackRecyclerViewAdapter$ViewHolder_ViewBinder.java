package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackRecyclerViewAdapter$ViewHolder_ViewBinder
        implements ViewBinder<PackRecyclerViewAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PackRecyclerViewAdapter.ViewHolder target, Object source) {
        // Hands the target, finder and source to a new PackViewHolderUnbinder and returns it.
        return new PackViewHolderUnbinder<>(target, finder, source);
    }
}
