package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so every later delivery goes to handleTagAdd together with
 * that same Signature.
 */
final class EditPostTagAddCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity$4 owner;

  private final Signature tag;

  private EditPostTagAddCallback(EditPostActivity$4 owner, Signature tag) {
    this.owner = owner;
    this.tag = tag;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity$4 owner, Signature tag) {
    return new EditPostTagAddCallback(owner, tag);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.handleTagAdd(tag, tagText);
  }
}
