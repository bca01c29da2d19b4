/*
 * Binds four views of TagCategoryFragment from an inflated layout and later releases them. The
 * constructor finds the scroll view, category list, saved-tags section and saved-tags list by id
 * and writes them into the fragment's fields. unbind nulls those fields and the held target, so
 * the fragment must not use them afterwards.
 */
package com.zenrabex.magnify.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zenrabex.magnify.R;

public class TagCategoryFragmentUnbinder<T extends TagCategoryFragment> implements Unbinder {
  protected T target;

  public TagCategoryFragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field name goes into that error message.
    target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mCategoryRecyclerView = finder.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mSavedTagsSection = finder.findRequiredViewAsType(source, R.id.savedTagsSection, "field 'mSavedTagsSection'", LinearLayout.class);
    target.mSavedTagsRecyclerView = finder.findRequiredViewAsType(source, R.id.savedTagsRecyclerView, "field 'mSavedTagsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Releases the bound views, then the target.
    target.mNestedScrollView = null;
    target.mCategoryRecyclerView = null;
    target.mSavedTagsSection = null;
    target.mSavedTagsRecyclerView = null;
    this.target = null;
  }
}
