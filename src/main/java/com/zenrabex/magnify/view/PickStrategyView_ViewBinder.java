/*
 * Connects PickStrategyView to ButterKnife: bind hands target, finder and source to a new
 * PickStrategyViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickStrategyView_ViewBinder implements ViewBinder<PickStrategyView> {
  @Override public Unbinder bind(Finder finder, PickStrategyView target, Object source) {
    return new PickStrategyViewBinder<>(target, finder, source);
  }
}
