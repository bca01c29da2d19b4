/*
 * bind creates the unbinder, whose constructor does the view lookup, so the image field is set by
 * the time bind returns.
 */
package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageThreeFragment_ViewBinder implements butterknife.internal.ViewBinder<OnboardingPageThreeFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, OnboardingPageThreeFragment target, Object source) {
    return new OnboardingPageThreeFragmentUnbinder<>(target, finder, source);
  }
}
