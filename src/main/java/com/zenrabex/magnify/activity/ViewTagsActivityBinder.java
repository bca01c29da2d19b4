/*
 * Binds ViewTagsActivity's views by resource id into its fields during construction, casting each
 * to its field's type; unbind afterwards drops only the binder's reference to the activity,
 * leaving the fields set.
 */
package com.zenrabex.magnify.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratGradientTextView;
import com.zenrabex.magnify.view.MontserratTextView;

import me.originqiu.library.EditTag;

public class ViewTagsActivityBinder<T extends ViewTagsActivity> implements Unbinder {
  protected T target;

  public ViewTagsActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a mismatched view type fails here, and the quoted field name is put into
    // that error.
    target.mCategoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'mCategoryName'", MontserratGradientTextView.class);
    target.mTagCount = finder.findRequiredViewAsType(source, R.id.tagCount, "field 'mTagCount'", MontserratTextView.class);
    target.mTags = finder.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", EditTag.class);
    target.mCopyFab = finder.findRequiredViewAsType(source, R.id.copyFab, "field 'mCopyFab'", FloatingActionButton.class);
    target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
