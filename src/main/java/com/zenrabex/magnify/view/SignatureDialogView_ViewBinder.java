/*
 * Connects SignatureDialogView to ButterKnife: bind hands target, finder and source to a new
 * SignatureDialogViewBinder and returns it as the Unbinder.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignatureDialogView_ViewBinder implements ViewBinder<SignatureDialogView> {
  @Override public Unbinder bind(Finder finder, SignatureDialogView target, Object source) {
    return new SignatureDialogViewBinder<>(target, finder, source);
  }
}
