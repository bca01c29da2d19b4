/*
 * Runnable that SharePreviewLoader.scheduleFetch posts to a Handler. When run, it calls startFetch
 * with the stored url, which clears the author and starts a MetadataFetchTask.
 */
package com.zenrabex.magnify.share;

final class FetchMetadataRunnable implements Runnable {

    private final SharePreviewLoader loader;
    private final String url;

    private FetchMetadataRunnable(SharePreviewLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public static Runnable create(SharePreviewLoader loader, String url) {
        return new FetchMetadataRunnable(loader, url);
    }

    @Override
    public void run() {
        loader.startFetch(
                this.url
        );
    }
}
