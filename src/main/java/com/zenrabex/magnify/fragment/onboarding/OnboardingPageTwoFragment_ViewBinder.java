/*
 * bind creates the unbinder, whose constructor does the view lookup, so the image field is set by
 * the time bind returns.
 */
package com.zenrabex.magnify.fragment.onboarding;

import butterknife.Unbinder;

public final class OnboardingPageTwoFragment_ViewBinder implements butterknife.internal.ViewBinder<OnboardingPageTwoFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, OnboardingPageTwoFragment target, Object source) {
    return new OnboardingPageTwoFragmentUnbinder<>(target, finder, source);
  }
}
