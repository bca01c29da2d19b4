package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * The Signature is fixed at creation, so text arriving later is always handed over together with
 * that same Signature.
 */
final class EditPostTagCallback implements RemoteTagConfig.TagCallback {
  private final EditPostTextWatcher owner;

  private final Signature tag;

  private EditPostTagCallback(EditPostTextWatcher owner, Signature tag) {
    this.owner = owner;
    this.tag = tag;
  }

  public static RemoteTagConfig.TagCallback create(EditPostTextWatcher owner, Signature tag) {
    return new EditPostTagCallback(owner, tag);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.insertWithSignature(tag, tagText);
  }
}
