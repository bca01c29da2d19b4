/*
 * Connects CategoryRecyclerViewAdapter's click callback to TagCategoryFragment. The view, category
 * and lock flag go unchanged to handleCategoryClick, so any choice about locked categories is made
 * there.
 */
package com.zenrabex.magnify.fragment;

import android.view.View;

import com.zenrabex.magnify.adapter.CategoryRecyclerViewAdapter;
import com.zenrabex.magnify.model.Category;

final class TagCategoryClickListener implements CategoryRecyclerViewAdapter.CategoryClickListener {
    private final TagCategoryFragment fragment;

    private TagCategoryClickListener(final TagCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static CategoryRecyclerViewAdapter.CategoryClickListener create(
            final TagCategoryFragment fragment) {
        // The private constructor forces callers through this factory, which returns only the
        // adapter's listener interface.
        return new TagCategoryClickListener(fragment);
    }

    @Override
    public void onCategoryClicked(
            final View view,
            final Category category,
            final boolean isLocked) {
        fragment.handleCategoryClick(view, category, isLocked);
    }
}
