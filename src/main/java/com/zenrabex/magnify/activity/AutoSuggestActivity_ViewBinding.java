/*
 * Binds eleven views of an AutoSuggestActivity layout into the activity's fields and later clears
 * them. The constructor looks up each id in source and writes the typed view straight into target,
 * so those fields must be visible within the package. unbind nulls the same eleven fields and then
 * drops target, so it can run only once.
 */
package com.zenrabex.magnify.activity;

import android.support.design.widget.FloatingActionButton;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

import me.originqiu.library.EditTag;

public class AutoSuggestActivity_ViewBinding<T extends AutoSuggestActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity, and set to null at the end of unbind.
   */
  protected T target;

  public AutoSuggestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class, and the quoted field name appears in that error. The lookups run in order, so a
    // failure leaves the earlier fields already set.
    target.mSelectedImage = finder.findRequiredViewAsType(source, R.id.selectedImage, "field 'mSelectedImage'", ImageView.class);
    target.mTextSwitcher = finder.findRequiredViewAsType(source, R.id.textSwitcher, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mLoaderLayout = finder.findRequiredViewAsType(source, R.id.loaderLayout, "field 'mLoaderLayout'", RelativeLayout.class);
    target.mSuggestedTagsLayout = finder.findRequiredViewAsType(source, R.id.suggestedTagsLayout, "field 'mSuggestedTagsLayout'", RelativeLayout.class);
    target.mSuggestedTags = finder.findRequiredViewAsType(source, R.id.tags, "field 'mSuggestedTags'", EditTag.class);
    target.mDoneFab = finder.findRequiredViewAsType(source, R.id.doneFab, "field 'mDoneFab'", FloatingActionButton.class);
    target.mDeleteButton = finder.findRequiredViewAsType(source, R.id.deleteButton, "field 'mDeleteButton'", ImageView.class);
    target.mBuyProLayout = finder.findRequiredViewAsType(source, R.id.buyProLayout, "field 'mBuyProLayout'", RelativeLayout.class);
    target.mBuyPackLayout = finder.findRequiredViewAsType(source, R.id.buyPackLayout, "field 'mBuyPackLayout'", RelativeLayout.class);
    target.mBuyProButton = finder.findRequiredViewAsType(source, R.id.buyProButton, "field 'mBuyProButton'", Button.class);
    target.mBuyPackButton = finder.findRequiredViewAsType(source, R.id.buyPackButton, "field 'mBuyPackButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Releases the bound views, then the target.
    target.mSelectedImage = null;
    target.mTextSwitcher = null;
    target.mLoaderLayout = null;
    target.mSuggestedTagsLayout = null;
    target.mSuggestedTags = null;
    target.mDoneFab = null;
    target.mDeleteButton = null;
    target.mBuyProLayout = null;
    target.mBuyPackLayout = null;
    target.mBuyProButton = null;
    target.mBuyPackButton = null;
    // Cleared last because the lines above still dereference target; a second unbind call would
    // fail with a NullPointerException on its first line.
    this.target = null;
  }
}
