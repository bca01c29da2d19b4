package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so every later delivery goes to insertSignedTagsFromCategory
 * together with that same Signature.
 */
final class EditPostTagAddCallback implements RemoteTagConfig.TagCallback {
  private final EditPostCategoryCallback owner;

  private final Signature tag;

  private EditPostTagAddCallback(EditPostCategoryCallback owner, Signature tag) {
    this.owner = owner;
    this.tag = tag;
  }

  public static RemoteTagConfig.TagCallback create(EditPostCategoryCallback owner, Signature tag) {
    return new EditPostTagAddCallback(owner, tag);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.insertSignedTagsFromCategory(tag, tagText);
  }
}
