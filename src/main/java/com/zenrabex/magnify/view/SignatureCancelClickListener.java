/*
 * Routes clicks to the signature dialog's cancel handler, passing the clicked view along
 * unchanged.
 */
package com.zenrabex.magnify.view;

import android.view.View;

final class SignatureCancelClickListener implements View.OnClickListener {
  private final SignatureDialogView view;

  private SignatureCancelClickListener(SignatureDialogView view) {
    this.view = view;
  }

  public static View.OnClickListener create(SignatureDialogView view) {
    return new SignatureCancelClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.onCancelClicked(v);
  }
}
