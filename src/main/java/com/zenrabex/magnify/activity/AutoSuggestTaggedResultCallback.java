/*
 * Forwards an ApiRepository result to AutoSuggestActivity.onProVerified together with the tag
 * string fixed at creation, so the activity learns which tag each response belongs to. create
 * builds a separate callback for each tag.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

final class AutoSuggestTaggedResultCallback implements ApiRepository.ResultCallback {
  private final AutoSuggestActivity activity;
  private final java.lang.String tag;

  private AutoSuggestTaggedResultCallback(AutoSuggestActivity activity, String tag) {
    this.activity = activity;
    this.tag = tag;
  }

  public static ApiRepository.ResultCallback create(AutoSuggestActivity activity, String tag) {
    return new AutoSuggestTaggedResultCallback(activity, tag);
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.onProVerified(tag, response);
  }
}
