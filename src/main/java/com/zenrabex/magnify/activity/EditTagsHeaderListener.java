/*
 * Calls the activity's markDirty each time the category header reports a text change, so an edited
 * header counts as an unsaved change; create builds one listener per activity.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.view.CategoryHeaderEditText;

final class EditTagsHeaderListener implements CategoryHeaderEditText.CategoryChangeListener {
  private final EditTagsActivity activity;

  private EditTagsHeaderListener(EditTagsActivity activity) {
    this.activity = activity;
  }

  public static CategoryHeaderEditText.CategoryChangeListener create(EditTagsActivity activity) {
    return new EditTagsHeaderListener(activity);
  }

  @Override
  public void onCategoryTextChanged() {
    activity.markDirty();
  }
}
