package com.zenrabex.magnify.activity;

import android.net.Uri;

import com.zenrabex.magnify.util.ImageSaver;

/**
 * Keeps the start time and Uri given at creation, so that once the image is saved uploadPhoto
 * receives them with the file.
 */
final class AutoSuggestFileCallback implements ImageSaver.OnImageSavedListener {
  private final AutoSuggestActivity activity;
  private final long analysisStart;
  private final Uri uri;

  private AutoSuggestFileCallback(AutoSuggestActivity activity, long analysisStart, Uri uri) {
    this.activity = activity;
    this.analysisStart = analysisStart;
    this.uri = uri;
  }

  public static ImageSaver.OnImageSavedListener create(AutoSuggestActivity activity, long analysisStart, Uri uri) {
    return new AutoSuggestFileCallback(activity, analysisStart, uri);
  }

  @Override
  public void onSaved(java.io.File file) {
    activity.uploadPhoto(this.analysisStart, this.uri, file);
  }
}
