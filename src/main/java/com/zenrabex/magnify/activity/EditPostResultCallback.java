package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

/**
 * Keeps the request code given at creation and hands it back with each response, so
 * onPhotoAnalyzed receives both together.
 */
final class EditPostResultCallback implements ApiRepository.ResultCallback {
  private final EditPostActivity activity;
  private final long requestCode;

  private EditPostResultCallback(EditPostActivity activity, long requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  public static ApiRepository.ResultCallback create(EditPostActivity activity, long requestCode) {
    return new EditPostResultCallback(activity, requestCode);
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.onPhotoAnalyzed(this.requestCode, response);
  }
}
