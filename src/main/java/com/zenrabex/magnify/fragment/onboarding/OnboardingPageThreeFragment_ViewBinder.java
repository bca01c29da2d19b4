package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageThreeFragment_ViewBinder implements butterknife.a.b_2<OnboardingPageThreeFragment> {
  /**
   * Builds the unbinder, whose constructor assigns mOnboardingImage on the target fragment.
   */
  @Override
  public Unbinder a(butterknife.a.a_2 finder, OnboardingPageThreeFragment target, Object source) {
    return new OnboardingPageThreeFragmentUnbinder<>(target, finder, source);
  }
}
