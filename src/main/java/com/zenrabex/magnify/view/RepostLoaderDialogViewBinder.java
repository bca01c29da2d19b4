/*
 * Binds the repost loader dialog's rubber loader animation view. The layout id rubberLoader fills
 * the field mRubberLoaderView, and the view must be of that loader type.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.greenfrvr.rubberloader.RubberLoaderView;
import com.zenrabex.magnify.R;

public class RepostLoaderDialogViewBinder<T extends RepostLoaderDialogView> implements Unbinder {
  protected T target;

  public RepostLoaderDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRubberLoaderView = finder.findRequiredViewAsType(source, R.id.rubberLoader, "field 'mRubberLoaderView'",
        RubberLoaderView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
