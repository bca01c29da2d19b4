/*
 * Turns each emitted value into an info click on the tag chaining dialog view. A non-null value
 * fails the Void cast.
 */
package com.zenrabex.magnify.view;

import rx.functions.Action1;

final class TagChainingInfoListener implements Action1 {
  private final TagChainingDialogView view;

  private TagChainingInfoListener(TagChainingDialogView view) {
    this.view = view;
  }

  public static Action1 create(TagChainingDialogView view) {
    return new TagChainingInfoListener(view);
  }

  @Override
  public void call(final Object value) {
    view.onInfoClicked((Void) value);
  }
}
