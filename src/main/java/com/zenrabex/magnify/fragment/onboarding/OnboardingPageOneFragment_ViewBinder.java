package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageOneFragment_ViewBinder implements butterknife.a.b_2<OnboardingPageOneFragment> {
  /**
   * Builds the unbinder, whose constructor assigns mOnboardingImage on the target.
   */
  @Override
  public Unbinder a(butterknife.a.a_2 finder, OnboardingPageOneFragment target, Object source) {
    return new OnboardingPageOneFragmentUnbinder<>(target, finder, source);
  }
}
