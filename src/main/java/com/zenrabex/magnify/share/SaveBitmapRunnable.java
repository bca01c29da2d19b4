package com.zenrabex.magnify.share;

import android.graphics.Bitmap;

/**
 * Body of the save thread: holds the loader and bitmap and calls saveBitmap with them when run.
 */
final class SaveBitmapRunnable implements Runnable {

    private final SharePreviewLoader outer$;
    private final Bitmap bitmap;

    private SaveBitmapRunnable(SharePreviewLoader outer$, Bitmap bitmap) {
        this.outer$ = outer$;
        this.bitmap = bitmap;
    }

    public static Runnable create(SharePreviewLoader outer$, Bitmap bitmap) {
        return new SaveBitmapRunnable(outer$, bitmap);
    }

    @Override
    public void run() {
        outer$.saveBitmap(
                this.bitmap
        );
    }
}
