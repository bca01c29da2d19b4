/*
 * Passes each tag text delivered by RemoteTagConfig straight to the owning text watcher's
 * insertTag, with no Signature attached; create builds one callback per owner.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

final class EditPostTextCallback implements RemoteTagConfig.TagCallback {
  private final EditPostTextWatcher owner;

  private EditPostTextCallback(EditPostTextWatcher owner) {
    this.owner = owner;
  }

  public static RemoteTagConfig.TagCallback create(EditPostTextWatcher owner) {
    return new EditPostTextCallback(owner);
  }

  @Override
  public void onTagReady(String text) {
    owner.insertTag(text);
  }
}
