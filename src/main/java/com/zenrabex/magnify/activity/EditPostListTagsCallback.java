package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Holds the activity, not an EditPostCategoryCallback, because insertTagsFromList is static and
 * takes the activity as an argument.
 */
final class EditPostListTagsCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity activity;

  private EditPostListTagsCallback(EditPostActivity activity) {
    this.activity = activity;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity activity) {
    return new EditPostListTagsCallback(activity);
  }

  @Override
  public void onTagReady(String tags) {
    EditPostCategoryCallback.insertTagsFromList(activity, tags);
  }
}
