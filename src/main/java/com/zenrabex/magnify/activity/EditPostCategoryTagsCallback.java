package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Holds the activity, not an EditPostCategoryCallback, because insertTagsFromCategory is static
 * and takes the activity as an argument.
 */
final class EditPostCategoryTagsCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity activity;

  private EditPostCategoryTagsCallback(EditPostActivity activity) {
    this.activity = activity;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity activity) {
    return new EditPostCategoryTagsCallback(activity);
  }

  @Override
  public void onTagReady(String tags) {
    EditPostCategoryCallback.insertTagsFromCategory(activity, tags);
  }
}
