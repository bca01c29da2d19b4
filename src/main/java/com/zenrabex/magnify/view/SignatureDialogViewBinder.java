/*
 * Binds the signature dialog's content editor, insert-with-tags check, and its cancel and apply
 * buttons from the source. Each lookup enforces the view type, so a layout that does not match
 * fails during construction.
 */
package com.zenrabex.magnify.view;

import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class SignatureDialogViewBinder<T extends SignatureDialogView> implements Unbinder {
  protected T target;

  public SignatureDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSignatureContent = finder.findRequiredViewAsType(source, R.id.signatureContent, "field 'mSignatureContent'",
        MontserratEditText.class);
    target.mInsertWithTags = finder.findRequiredViewAsType(source, R.id.insertWithTags, "field 'mInsertWithTags'",
        CheckedTextView.class);
    // Cancel and apply share the Button type and differ only by id. Swapping the ids in the layout
    // would swap their roles without any error.
    target.mCancelButton = finder.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButton'", Button.class);
    target.mApplyButton = finder.findRequiredViewAsType(source, R.id.applyButton, "field 'mApplyButton'", Button.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
