package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so text arriving later is always handed over together with
 * that same Signature.
 */
final class EditPostTagCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity$2 owner;

  private final Signature tag;

  private EditPostTagCallback(EditPostActivity$2 owner, Signature tag) {
    this.owner = owner;
    this.tag = tag;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity$2 owner, Signature tag) {
    return new EditPostTagCallback(owner, tag);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.handleTag(tag, tagText);
  }
}
