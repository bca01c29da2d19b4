/*
 * bind creates the unbinder, whose constructor does the view lookup, so the image field is set by
 * the time bind returns.
 */
package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageOneFragment_ViewBinder implements butterknife.internal.ViewBinder<OnboardingPageOneFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, OnboardingPageOneFragment target, Object source) {
    return new OnboardingPageOneFragmentUnbinder<>(target, finder, source);
  }
}
