/*
 * Connects RepostLoaderDialogView to ButterKnife: bind hands target, finder and source to a new
 * RepostLoaderDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepostLoaderDialogView_ViewBinder implements ViewBinder<RepostLoaderDialogView> {
  @Override public Unbinder bind(Finder finder, RepostLoaderDialogView target, Object source) {
    return new RepostLoaderDialogViewBinder<>(target, finder, source);
  }
}
