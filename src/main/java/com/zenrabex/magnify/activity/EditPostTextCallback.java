package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Passes the delivered text straight to its owner; it carries no Signature, unlike the tag
 * callbacks.
 */
final class EditPostTextCallback implements RemoteTagConfig.TagCallback {
  private final EditPostActivity$2 owner;

  private EditPostTextCallback(EditPostActivity$2 owner) {
    this.owner = owner;
  }

  public static RemoteTagConfig.TagCallback create(EditPostActivity$2 owner) {
    return new EditPostTextCallback(owner);
  }

  @Override
  public void onTagReady(String text) {
    owner.handleText(text);
  }
}
