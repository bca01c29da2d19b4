/*
 * Delivers tag text from RemoteTagConfig to the owning text watcher's insertWithSignature. The
 * Signature is fixed when create is called, so every delivery through one instance carries that
 * same Signature alongside the new text.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.RemoteTagConfig;

final class EditPostTagCallback implements RemoteTagConfig.TagCallback {
  private final EditPostTextWatcher owner;

  private final Signature signature;

  private EditPostTagCallback(EditPostTextWatcher owner, Signature signature) {
    this.owner = owner;
    this.signature = signature;
  }

  public static RemoteTagConfig.TagCallback create(EditPostTextWatcher owner, Signature signature) {
    return new EditPostTagCallback(owner, signature);
  }

  @Override
  public void onTagReady(String tagText) {
    owner.insertWithSignature(signature, tagText);
  }
}
