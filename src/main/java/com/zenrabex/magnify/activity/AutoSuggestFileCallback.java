package com.zenrabex.magnify.activity;

import android.net.Uri;

import com.zenrabex.magnify.util.ImageSaver;

/**
 * Keeps the request code and Uri given at creation, so that once the image is saved uploadPhoto
 * receives them with the file.
 */
final class AutoSuggestFileCallback implements ImageSaver.OnImageSavedListener {
  private final AutoSuggestActivity activity;
  private final long requestCode;
  private final Uri uri;

  private AutoSuggestFileCallback(AutoSuggestActivity activity, long requestCode, Uri uri) {
    this.activity = activity;
    this.requestCode = requestCode;
    this.uri = uri;
  }

  public static ImageSaver.OnImageSavedListener create(AutoSuggestActivity activity, long requestCode, Uri uri) {
    return new AutoSuggestFileCallback(activity, requestCode, uri);
  }

  @Override
  public void onSaved(java.io.File file) {
    activity.uploadPhoto(this.requestCode, this.uri, file);
  }
}
