/*
 * Turns each emitted value into a forward click on the pick-category dialog view.
 */
package com.zenrabex.magnify.view;

import rx.functions.Action1;

final class PickCategoryDoneListener implements Action1 {
  private final PickCategoryDialogView view;

  private PickCategoryDoneListener(PickCategoryDialogView view) {
    this.view = view;
  }

  public static Action1 create(PickCategoryDialogView view) {
    return new PickCategoryDoneListener(view);
  }

  @Override
  public void call(final Object value) {
    // Void cannot be instantiated, so only null survives this cast.
    view.onForwardClicked((Void) value);
  }
}
