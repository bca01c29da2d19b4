/*
 * Forwards each ApiRepository result unchanged to AutoSuggestActivity.onPackVerified. The
 * constructor is private, so create is the only way to build one, and the callback keeps the
 * activity reachable for as long as it is held.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

final class AutoSuggestResultCallback implements ApiRepository.ResultCallback {
  private final AutoSuggestActivity activity;

  private AutoSuggestResultCallback(AutoSuggestActivity activity) {
    this.activity = activity;
  }

  public static ApiRepository.ResultCallback create(AutoSuggestActivity activity) {
    return new AutoSuggestResultCallback(activity);
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.onPackVerified(response);
  }
}
