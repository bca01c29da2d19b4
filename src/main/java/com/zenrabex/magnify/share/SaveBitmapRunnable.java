/*
 * Runnable that SharePreviewLoader.saveInBackground runs on a new thread. It passes the loaded
 * bitmap to saveBitmap, which writes a JPEG to the external cache and reports the result to the
 * listener.
 */
package com.zenrabex.magnify.share;

import android.graphics.Bitmap;

final class SaveBitmapRunnable implements Runnable {

    private final SharePreviewLoader loader;
    private final Bitmap bitmap;

    private SaveBitmapRunnable(SharePreviewLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    public static Runnable create(SharePreviewLoader loader, Bitmap bitmap) {
        return new SaveBitmapRunnable(loader, bitmap);
    }

    @Override
    public void run() {
        loader.saveBitmap(
                this.bitmap
        );
    }
}
