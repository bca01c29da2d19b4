/*
 * Looks up each view an EditPostActivity needs in the given source and stores it straight into
 * that activity's fields. All binding happens in the constructor, so it must run once the layout
 * holding these ids exists. unbind only drops the binder's own reference to the target.
 */
package com.zenrabex.magnify.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.AnalyzeButton;
import com.zenrabex.magnify.view.MontserratEditText;
import com.zenrabex.magnify.view.PostTimingView;

import me.originqiu.library.EditTag;

/**
 * Binds the views of an {@link EditPostActivity}.
 */
public class EditPostActivityBinder<T extends EditPostActivity> implements Unbinder {
  /**
   * Kept only so unbind has something to clear; the constructor writes through its parameter, not
   * through this field.
   */
  protected T target;

    public EditPostActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class, so one missing view fails the whole binding; the quoted field name only
      // labels that error.
      target.mOuterNestedScrollView = finder.findRequiredViewAsType(source, R.id.outerNestedScrollView, "field 'mOuterNestedScrollView'", NestedScrollView.class);
      target.mPostTimingView = finder.findRequiredViewAsType(source, R.id.postTimingView, "field 'mPostTimingView'", PostTimingView.class);
      target.mPickPhotoLayout = finder.findRequiredViewAsType(source, R.id.pickPhotoLayout, "field 'mPickPhotoLayout'", RelativeLayout.class);
      target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
      target.mPostImage = finder.findRequiredViewAsType(source, R.id.postImage, "field 'mPostImage'", ImageView.class);
      target.mPostContent = finder.findRequiredViewAsType(source, R.id.postContent, "field 'mPostContent'", MontserratEditText.class);
      target.mDoneFab = finder.findRequiredViewAsType(source, R.id.doneFab, "field 'mDoneFab'", FloatingActionButton.class);
      target.mDeleteButton = finder.findRequiredViewAsType(source, R.id.deleteButton, "field 'mDeleteButton'", ImageView.class);
      target.mAnalyzePhotoButton = finder.findRequiredViewAsType(source, R.id.analyzePhotoButton, "field 'mAnalyzePhotoButton'", AnalyzeButton.class);
      target.mTagsLayout = finder.findRequiredViewAsType(source, R.id.tagsLayout, "field 'mTagsLayout'", CardView.class);
      target.mTags = finder.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", EditTag.class);
      target.mRemoveTagButton = finder.findRequiredViewAsType(source, R.id.removeTagButton, "field 'mRemoveTagButton'", ImageView.class);
    }

  @Override
  public void unbind() {
    // The activity's view fields keep the views assigned in the constructor; only this binder's
    // reference is cleared.
    this.target = null;
  }
}
