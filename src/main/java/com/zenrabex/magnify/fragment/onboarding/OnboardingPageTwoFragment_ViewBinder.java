package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageTwoFragment_ViewBinder implements butterknife.a.b_2<OnboardingPageTwoFragment> {
  /**
   * Builds the unbinder, whose constructor assigns mOnboardingImage on the target.
   */
  @Override
  public Unbinder a(butterknife.a.a_2 finder, OnboardingPageTwoFragment target, Object source) {
    return new OnboardingPageTwoFragmentUnbinder<>(target, finder, source);
  }
}
