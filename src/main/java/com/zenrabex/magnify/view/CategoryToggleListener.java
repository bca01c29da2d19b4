/*
 * Bridges the category grid adapter to the pick-category dialog, so a tapped category reaches the
 * dialog together with its locked flag.
 */
package com.zenrabex.magnify.view;

import android.view.View;

import com.zenrabex.magnify.adapter.CategoryRecyclerViewAdapter;
import com.zenrabex.magnify.model.Category;

/**
 * Forwards the grid's clicks to onCategoryToggled with the same view, category and locked flag.
 */
final class CategoryToggleListener implements CategoryRecyclerViewAdapter.CategoryClickListener {
  private final PickCategoryDialogView view;

  private CategoryToggleListener(PickCategoryDialogView view) {
    this.view = view;
  }

  /**
   * Static factory, because the constructor is private. Each call makes a new listener that holds
   * the dialog view.
   */
  public static CategoryRecyclerViewAdapter.CategoryClickListener create(
      PickCategoryDialogView view) {
    return new CategoryToggleListener(view);
  }

  @Override
  public void onCategoryClicked(final View v, final Category category, final boolean isLocked) {
    view.onCategoryToggled(v, category, isLocked);
  }
}
