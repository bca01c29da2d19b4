/*
 * Looks up OnboardingActivity's view pager, page indicator and next button in a source by resource
 * id and assigns them to the activity's fields, all within the constructor.
 */
package com.zenrabex.magnify.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.zenrabex.magnify.R;

public class OnboardingActivityBinder<T extends OnboardingActivity> implements Unbinder {
  protected T target;

  public OnboardingActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at once with the
    // quoted field name in the error.
    target.mOnboardingViewPager = finder.findRequiredViewAsType(source, R.id.onboardingViewpager, "field 'mOnboardingViewPager'", ViewPager.class);
    target.mOnboardingPageIndicator = finder.findRequiredViewAsType(source, R.id.onboardingPageIndicator, "field 'mOnboardingPageIndicator'", InkPageIndicator.class);
    target.mNextButton = finder.findRequiredViewAsType(source, R.id.nextButton, "field 'mNextButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Clears only this binder's reference; the activity's fields keep their views.
    this.target = null;
  }
}
