/*
 * Saves the image behind a Uri as a JPEG file in the app's external cache. Glide decodes the Uri
 * into a Bitmap asynchronously, its ready callback starts a new thread running SaveImageTask, and
 * that task calls saveBitmapToCache, which writes the file and passes it to the listener. The
 * listener is therefore called on that background thread, and it is not called at all when writing
 * fails with an IOException.
 */
package com.zenrabex.magnify.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static void saveImageFromUri(Context context, Uri imageUri, OnImageSavedListener listener) {
        Glide.with(context)
                .load(imageUri)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, final com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        // Glide delivers the decoded bitmap on the main thread, so compressing and
                        // writing are moved to a separate thread.
                        saveInBackground(context, resource, listener);
                    }
                });
    }

    private static void saveInBackground(Context context, Bitmap photo, OnImageSavedListener listener) {
        new Thread(SaveImageTask.create(context, photo, listener)).start();
    }

    static void saveBitmapToCache(Context context, Bitmap bitmap, OnImageSavedListener listener) {
        FileOutputStream out = null;
        try {
            // The file is named from the current time in milliseconds, as in magnify-<millis>.jpg.
            File file = new File(context.getExternalCacheDir() + File.separator + "magnify-" +
                    System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);

            // JPEG quality 70 on a 0–100 scale trades file size against detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            listener.onSaved(file);
        } catch (IOException e) {
            // Write failures are only logged, and the listener hears nothing.
            Log.d("FU", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnImageSavedListener {
        void onSaved(File imageFile);
    }
}
