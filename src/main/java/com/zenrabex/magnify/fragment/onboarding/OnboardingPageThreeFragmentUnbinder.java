/*
 * The constructor looks up the image view by id and stores it in the fragment's mOnboardingImage.
 * unbind clears only this object's reference to the fragment.
 */
package com.zenrabex.magnify.fragment.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenrabex.magnify.R;

public class OnboardingPageThreeFragmentUnbinder<T extends OnboardingPageThreeFragment>
        implements Unbinder {
  protected T target;

  public OnboardingPageThreeFragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mOnboardingImage = finder.findRequiredViewAsType(source, R.id.onboardingImage, "field 'mOnboardingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
