/*
 * Lets ButterKnife bind a plain setting row by handing the holder to a new
 * SettingViewHolderUnbinder, which does the view lookups.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;

public final class SettingsRecyclerViewAdapter$ViewHolderSetting_ViewBinder implements butterknife.internal.ViewBinder<SettingsRecyclerViewAdapter.ViewHolderSetting> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SettingsRecyclerViewAdapter.ViewHolderSetting target, Object source) {
    return new SettingViewHolderUnbinder<>(target, finder, source);
  }
}
