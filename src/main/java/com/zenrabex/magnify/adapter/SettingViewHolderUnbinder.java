/*
 * Stores the heading, description, toggle switch and 'New' tag views of a plain setting row on a
 * SettingsRecyclerViewAdapter.ViewHolderSetting, looking each up by id. All four lookups are
 * required, so the row layout must contain every id, even though the adapter may hide the switch
 * and the tag.
 */
package com.zenrabex.magnify.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class SettingViewHolderUnbinder<T extends SettingsRecyclerViewAdapter.ViewHolderSetting> implements Unbinder {
  protected T target;

  public SettingViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.settingsHeading = finder.findRequiredViewAsType(source, R.id.settingsHeading, "field 'settingsHeading'", TextView.class);
    target.settingsDescription = finder.findRequiredViewAsType(source, R.id.settingsDescription, "field 'settingsDescription'", TextView.class);
    target.jellyToggleSwitch = finder.findRequiredViewAsType(source, R.id.jellyToggleSwitch, "field 'jellyToggleSwitch'", JellyToggleButton.class);
    target.newFeature = finder.findRequiredViewAsType(source, R.id.newFeature, "field 'newFeature'", MontserratTextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
