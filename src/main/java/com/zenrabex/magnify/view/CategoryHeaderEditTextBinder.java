/*
 * Fills the category header's gradient edit text and its hint text view from the source. Both ids
 * must be present and hold the Montserrat view types, and the edit text is bound before the hint.
 */
package com.zenrabex.magnify.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.zenrabex.magnify.R;

public class CategoryHeaderEditTextBinder<T extends CategoryHeaderEditText> implements Unbinder {
  protected T target;

  public CategoryHeaderEditTextBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mCategoryEditText = finder.findRequiredViewAsType(source, R.id.categoryEditText, "field 'mCategoryEditText'",
        MontserratGradientEditText.class);
    target.mHintTextView = finder.findRequiredViewAsType(source, R.id.hintTextView, "field 'mHintTextView'",
        MontserratTextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
