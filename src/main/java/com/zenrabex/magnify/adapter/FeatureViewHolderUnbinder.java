/*
 * Looks up the icon and text views of a feature row by id and assigns them to a
 * FeatureRecyclerViewAdapter.ViewHolder, keeping a reference to that holder until unbind clears
 * it.
 */
package com.zenrabex.magnify.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.view.MontserratTextView;

public class FeatureViewHolderUnbinder<T extends FeatureRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeatureViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.featureIcon = finder.findRequiredViewAsType(source, R.id.featureIcon, "field 'featureIcon'", ImageView.class);
    target.featureText = finder.findRequiredViewAsType(source, R.id.featureText, "field 'featureText'", MontserratTextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
