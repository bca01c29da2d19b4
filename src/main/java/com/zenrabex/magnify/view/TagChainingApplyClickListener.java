/*
 * Routes clicks to the tag chaining dialog's apply handler, passing the clicked view along
 * unchanged.
 */
package com.zenrabex.magnify.view;

import android.view.View;

final class TagChainingApplyClickListener implements View.OnClickListener {
  private final TagChainingDialogView view;

  private TagChainingApplyClickListener(TagChainingDialogView view) {
    this.view = view;
  }

  public static View.OnClickListener create(TagChainingDialogView view) {
    return new TagChainingApplyClickListener(view);
  }

  @Override
  public void onClick(final View v) {
    view.onApplyClicked(v);
  }
}
