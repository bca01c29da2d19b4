package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

/**
 * Keeps the start time given at creation and hands it back with each response, so
 * onPhotoAnalyzed receives both together.
 */
final class EditPostResultCallback implements ApiRepository.ResultCallback {
  private final EditPostActivity activity;
  private final long startTime;

  private EditPostResultCallback(EditPostActivity activity, long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  public static ApiRepository.ResultCallback create(EditPostActivity activity, long startTime) {
    return new EditPostResultCallback(activity, startTime);
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.onPhotoAnalyzed(this.startTime, response);
  }
}
