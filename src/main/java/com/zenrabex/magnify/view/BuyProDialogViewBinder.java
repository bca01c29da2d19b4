/*
 * Binds the pro dialog's feature list and buy button from the source by id, and each lookup also
 * checks the view's type. unbind clears only the binder's reference and leaves both views on the
 * target.
 */
package com.zenrabex.magnify.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class BuyProDialogViewBinder<T extends BuyProDialogView> implements Unbinder {
  protected T target;

  public BuyProDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mFeatureRecyclerView = finder.findRequiredViewAsType(source, R.id.featureRecyclerView,
        "field 'mFeatureRecyclerView'", RecyclerView.class);
    target.mBuyButton = finder.findRequiredViewAsType(source, R.id.buyButton, "field 'mBuyButton'", Button.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
