/*
 * Connects the saved-tags list to its fragment: each click on a saved entry passes its view and
 * Category to TagCategoryFragment.openEditTags. The private constructor means instances come only
 * from create.
 */
package com.zenrabex.magnify.fragment;

import android.view.View;

import com.zenrabex.magnify.adapter.SavedTagsRecyclerViewAdapter;
import com.zenrabex.magnify.model.Category;

final class SavedTagClickListener implements SavedTagsRecyclerViewAdapter.OnTagClickListener {
    private final TagCategoryFragment fragment;

    private SavedTagClickListener(final TagCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static SavedTagsRecyclerViewAdapter.OnTagClickListener create(
            final TagCategoryFragment fragment) {
        return new SavedTagClickListener(fragment);
    }

    @Override
    public void onCategoryClick(View view, Category category) {
        fragment.openEditTags(view, category);
    }
}
