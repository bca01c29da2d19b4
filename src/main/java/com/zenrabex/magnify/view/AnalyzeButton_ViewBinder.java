/*
 * Connects AnalyzeButton to ButterKnife: bind passes the target, finder and source to
 * AnalyzeButtonBinder and returns that binder as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnalyzeButton_ViewBinder implements ViewBinder<AnalyzeButton> {
  @Override
  public Unbinder bind(Finder finder, AnalyzeButton target, Object source) {
    return new AnalyzeButtonBinder<>(target, finder, source);
  }
}
