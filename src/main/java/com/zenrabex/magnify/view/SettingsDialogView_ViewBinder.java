/*
 * Connects SettingsDialogView to ButterKnife: bind hands target, finder and source to a new
 * SettingsDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsDialogView_ViewBinder implements ViewBinder<SettingsDialogView> {
  @Override public Unbinder bind(Finder finder, SettingsDialogView target, Object source) {
    return new SettingsDialogViewBinder<>(target, finder, source);
  }
}
