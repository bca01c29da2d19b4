/*
 * Routes clicks to the signature dialog's insert-with-tags handler, passing the clicked view along
 * unchanged.
 */
package com.zenrabex.magnify.view;

import android.view.View;

final class SignatureCheckClickListener implements View.OnClickListener {
  private final SignatureDialogView view;

  private SignatureCheckClickListener(SignatureDialogView view) {
    this.view = view;
  }

  public static View.OnClickListener create(SignatureDialogView view) {
    return new SignatureCheckClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.onInsertWithTagsClicked(v);
  }
}
