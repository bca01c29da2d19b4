package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Holds the activity, not an EditPostCategoryCallback, because insertTagsFromCategory is static
 * and takes the activity as an argument.
 */
final class EditPostNameCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity activity;

  private EditPostNameCallback(EditPostActivity activity) {
    this.activity = activity;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity activity) {
    return new EditPostNameCallback(activity);
  }

  @Override
  public void onTagReady(String tags) {
    EditPostCategoryCallback.insertTagsFromCategory(activity, tags);
  }
}
