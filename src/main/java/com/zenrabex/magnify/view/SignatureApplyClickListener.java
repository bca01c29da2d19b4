/*
 * Routes clicks on the signature dialog's apply control to its apply handler, passing the clicked
 * view along.
 */
package com.zenrabex.magnify.view;

import android.view.View;

final class SignatureApplyClickListener implements View.OnClickListener {
  private final SignatureDialogView view;

  private SignatureApplyClickListener(SignatureDialogView view) {
    this.view = view;
  }

  public static View.OnClickListener create(SignatureDialogView view) {
    return new SignatureApplyClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.onApplyClicked(v);
  }
}
