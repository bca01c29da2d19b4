/*
 * Runnable that carries a context, bitmap and listener onto the thread ImageSaver starts, then
 * calls ImageSaver.saveBitmapToCache with them. It stores the three values as passed until run
 * executes.
 */
package com.zenrabex.magnify.util;

import android.content.Context;
import android.graphics.Bitmap;

final class SaveImageTask implements Runnable {
    private final Context context;
    private final Bitmap bitmap;
    private final ImageSaver.OnImageSavedListener listener;

    private SaveImageTask(
            final Context context,
            final Bitmap bitmap,
            final ImageSaver.OnImageSavedListener listener) {
        this.context = context;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public static Runnable create(
            final Context context,
            final Bitmap bitmap,
            final ImageSaver.OnImageSavedListener listener) {
        return new SaveImageTask(context, bitmap, listener);
    }

    @Override
    public void run() {
        // Runs on the worker thread, so the listener's onSaved callback also runs there and must
        // switch threads itself before touching views.
        ImageSaver.saveBitmapToCache(context, bitmap, listener);
    }
}
