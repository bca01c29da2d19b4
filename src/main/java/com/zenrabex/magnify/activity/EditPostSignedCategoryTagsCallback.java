package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so every later delivery goes to insertSignedTagsFromCategory
 * together with that same Signature.
 */
final class EditPostSignedCategoryTagsCallback implements RemoteTagConfig.TagCallback {
  private final EditPostCategoryCallback owner;

  private final Signature signature;

  private EditPostSignedCategoryTagsCallback(EditPostCategoryCallback owner, Signature signature) {
    this.owner = owner;
    this.signature = signature;
  }

  public static RemoteTagConfig.TagCallback create(EditPostCategoryCallback owner, Signature signature) {
    return new EditPostSignedCategoryTagsCallback(owner, signature);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.insertSignedTagsFromCategory(signature, tagText);
  }
}
