/*
 * Looks up a progress setting row's heading, percentage label and progress bar by id and stores
 * them on a SettingsRecyclerViewAdapter.ViewHolderSettingProgress. The holder's constructor tints
 * progressBar right after binding, so these fields must be set before that constructor goes on.
 */
package com.zenrabex.magnify.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class SettingProgressViewHolderUnbinder<T extends SettingsRecyclerViewAdapter.ViewHolderSettingProgress> implements Unbinder {
  protected T target;

  public SettingProgressViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.settingsHeading = finder.findRequiredViewAsType(source, R.id.settingsHeading, "field 'settingsHeading'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MontserratTextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
