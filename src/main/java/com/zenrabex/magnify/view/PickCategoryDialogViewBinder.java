/*
 * Binds five views of the pick-category dialog in order: the saved-tags section and its list, the
 * category list, the scroll container and the forward arrow. Each lookup checks both presence and
 * type. A layout missing any id stops construction at that lookup, so the fields after it stay
 * unset. unbind leaves the views on the target and only forgets the target here.
 */
package com.zenrabex.magnify.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class PickCategoryDialogViewBinder<T extends PickCategoryDialogView> implements Unbinder {
  protected T target;

  public PickCategoryDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSavedTagsSection = finder.findRequiredViewAsType(source, R.id.savedTagsSection, "field 'mSavedTagsSection'",
        LinearLayout.class);
    target.mSavedTagsRecyclerView = finder.findRequiredViewAsType(source, R.id.savedTagsRecyclerView,
        "field 'mSavedTagsRecyclerView'", RecyclerView.class);
    target.mCategoryRecyclerView = finder.findRequiredViewAsType(source, R.id.categoryRecyclerView,
        "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'",
        NestedScrollView.class);
    // The forward control is looked up as an ImageView, so the layout must use an ImageView or a
    // subclass of it for this id.
    target.mForward = finder.findRequiredViewAsType(source, R.id.forward, "field 'mForward'", ImageView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
