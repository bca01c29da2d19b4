/*
 * Looks up LaunchActivity's views in a source by resource id and assigns them to the activity's
 * fields, casting each to the field's type. The constructor does all of the binding at once, so
 * the layout must already be present in the source when it runs; unbind later drops the binder's
 * hold on the activity.
 */
package com.zenrabex.magnify.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratGradientTextView;
import com.zenrabex.magnify.view.SheetFloatingActionButton;

public class LaunchActivityBinder<T extends LaunchActivity> implements Unbinder {
  protected T target;

  public LaunchActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name goes into that error so the broken binding can be traced.
    target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTagOfTheDay = finder.findRequiredViewAsType(source, R.id.tagOfTheDay, "field 'mTagOfTheDay'", MontserratGradientTextView.class);
    target.mInkPageIndicator = finder.findRequiredViewAsType(source, R.id.inkPagerIndicator, "field 'mInkPageIndicator'", InkPageIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mFab = finder.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", SheetFloatingActionButton.class);
    target.mFabCopy = finder.findRequiredViewAsType(source, R.id.fabCopy, "field 'mFabCopy'", FloatingActionButton.class);
    // These two use the untyped lookup, so the fields receive plain View objects with no cast.
    target.mOverlay = finder.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    target.mFabSheet = finder.findRequiredView(source, R.id.fabSheet, "field 'mFabSheet'");
    target.mAddTags = finder.findRequiredViewAsType(source, R.id.addTags, "field 'mAddTags'", LinearLayout.class);
    target.mBuyPro = finder.findRequiredViewAsType(source, R.id.buyPro, "field 'mBuyPro'", LinearLayout.class);
    target.mSchedulePost = finder.findRequiredViewAsType(source, R.id.schedulePost, "field 'mSchedulePost'", LinearLayout.class);
    target.mSettings = finder.findRequiredViewAsType(source, R.id.settings, "field 'mSettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only this binder's reference is cleared; the views already assigned to the activity's fields
    // stay set.
    this.target = null;
  }
}
