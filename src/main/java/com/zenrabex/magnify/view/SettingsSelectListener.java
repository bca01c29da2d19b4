package com.zenrabex.magnify.view;

import com.zenrabex.magnify.adapter.SettingsRecyclerViewAdapter;

final class SettingsSelectListener implements SettingsRecyclerViewAdapter.OnSettingClickListener {
  private final SettingsDialogView.SettingSelectionListener listener;

  private SettingsSelectListener(SettingsDialogView.SettingSelectionListener listener) {
    this.listener = listener;
  }

  public static SettingsRecyclerViewAdapter.OnSettingClickListener create(
      SettingsDialogView.SettingSelectionListener listener) {
    return new SettingsSelectListener(listener);
  }

  /**
   * Passes the clicked setting's id through unchanged. There is no range or negative check here, so
   * the receiver must handle it.
   */
  @Override
  public void onSettingClick(final int settingId) {
    listener.onSettingSelected(settingId);
  }
}
