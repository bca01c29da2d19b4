package com.zenrabex.magnify.share;

/**
 * Posted by scheduleFetch. It calls startFetch with the stored URL on that Handler's thread.
 */
final class FetchMetadataRunnable implements Runnable {

    private final SharePreviewLoader outer$;
    private final String url;

    private FetchMetadataRunnable(SharePreviewLoader outer$, String url) {
        this.outer$ = outer$;
        this.url = url;
    }

    public static Runnable create(SharePreviewLoader outer$, String url) {
        return new FetchMetadataRunnable(outer$, url);
    }

    @Override
    public void run() {
        outer$.startFetch(
                this.url
        );
    }
}
