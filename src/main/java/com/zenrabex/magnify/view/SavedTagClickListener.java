/*
 * Forwards a saved-tag click, with the tapped view and its Category, to the pick-category dialog's
 * category click handler.
 */
package com.zenrabex.magnify.view;

import android.view.View;

import com.zenrabex.magnify.adapter.SavedTagsRecyclerViewAdapter;
import com.zenrabex.magnify.model.Category;

final class SavedTagClickListener implements SavedTagsRecyclerViewAdapter.OnTagClickListener {
  private final PickCategoryDialogView view;

  private SavedTagClickListener(PickCategoryDialogView view) {
    this.view = view;
  }

  /**
   * Private constructor, so this factory is the only entry point. It keeps the given dialog view
   * as is.
   */
  public static SavedTagsRecyclerViewAdapter.OnTagClickListener create(PickCategoryDialogView view) {
    return new SavedTagClickListener(view);
  }

  @Override
  public void onCategoryClick(final View v, final Category category) {
    view.onCategoryClicked(v, category);
  }
}
