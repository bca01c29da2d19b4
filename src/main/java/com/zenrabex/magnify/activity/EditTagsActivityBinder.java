/*
 * Fills an EditTagsActivity's view fields from the given source when constructed and clears them
 * again in unbind. Every lookup is required, so construction fails on a layout that lacks any of
 * these ids or holds a view of another class there.
 */
package com.zenrabex.magnify.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.CategoryHeaderEditText;
import com.zenrabex.magnify.view.MontserratTextView;

import me.originqiu.library.EditTag;

/**
 * Binds the views of an {@link EditTagsActivity}.
 */
public class EditTagsActivityBinder<T extends EditTagsActivity> implements Unbinder {
  protected T target;

    public EditTagsActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

      target.mTagCount = finder.findRequiredViewAsType(source, R.id.tagCount, "field 'mTagCount'", MontserratTextView.class);
      target.mTags = finder.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", EditTag.class);
      // The field mCategoryHeaderEditText is filled from the R.id.categoryHeader view; the quoted
      // name only labels a lookup failure.
      target.mCategoryHeaderEditText = finder.findRequiredViewAsType(source, R.id.categoryHeader, "field 'mCategoryHeaderEditText'", CategoryHeaderEditText.class);
      target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
      target.mDoneFab = finder.findRequiredViewAsType(source, R.id.doneFab, "field 'mDoneFab'", FloatingActionButton.class);
      target.mMoreButton = finder.findRequiredViewAsType(source, R.id.moreButton, "field 'mMoreButton'", ImageView.class);
      target.mDeleteButton = finder.findRequiredViewAsType(source, R.id.deleteButton, "field 'mDeleteButton'", ImageView.class);
    }

  @Override
  public void unbind() {
    // Releases the bound views, then the target.
    target.mTagCount = null;
    target.mTags = null;
    target.mCategoryHeaderEditText = null;
    target.mCoordinatorLayout = null;
    target.mDoneFab = null;
    target.mMoreButton = null;
    target.mDeleteButton = null;
    // Must come after the field clears, because those writes go through target; nulling it first
    // would make them throw NullPointerException, as would a second unbind call.
    this.target = null;
  }
}
