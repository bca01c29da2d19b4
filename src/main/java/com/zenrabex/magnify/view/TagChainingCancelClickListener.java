/*
 * Routes clicks to the tag chaining dialog's cancel handler, passing the clicked view along
 * unchanged.
 */
package com.zenrabex.magnify.view;

import android.view.View;

final class TagChainingCancelClickListener implements View.OnClickListener {
  private final TagChainingDialogView view;

  private TagChainingCancelClickListener(TagChainingDialogView view) {
    this.view = view;
  }

  public static View.OnClickListener create(TagChainingDialogView view) {
    return new TagChainingCancelClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.onCancelClicked(v);
  }
}
