/*
 * Binds the settings dialog's single RecyclerView from the source by id and type. unbind forgets
 * the target but leaves the list on it.
 */
package com.zenrabex.magnify.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class SettingsDialogViewBinder<T extends SettingsDialogView> implements Unbinder {
  protected T target;

  public SettingsDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSettingsRecyclerView = finder.findRequiredViewAsType(source, R.id.settingsRecyclerView,
        "field 'mSettingsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
