package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so every later delivery goes to handleTagRemove together
 * with that same Signature.
 */
final class EditPostTagRemoveCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity$4 owner;

  private final Signature tag;

  private EditPostTagRemoveCallback(EditPostActivity$4 owner, Signature tag) {
    this.owner = owner;
    this.tag = tag;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity$4 owner, Signature tag) {
    return new EditPostTagRemoveCallback(owner, tag);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.handleTagRemove(tag, tagText);
  }
}
