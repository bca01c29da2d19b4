/*
 * Lets ButterKnife bind a progress setting row: each bind call hands the holder to a new
 * SettingProgressViewHolderUnbinder, which fills its view fields.
 */
package com.zenrabex.magnify.adapter;

import butterknife.Unbinder;

public final class SettingsRecyclerViewAdapter$ViewHolderSettingProgress_ViewBinder implements butterknife.internal.ViewBinder<SettingsRecyclerViewAdapter.ViewHolderSettingProgress> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SettingsRecyclerViewAdapter.ViewHolderSettingProgress target, Object source) {
    return new SettingProgressViewHolderUnbinder<>(target, finder, source);
  }
}
