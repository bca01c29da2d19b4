package com.zenrabex.magnify.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.zenrabex.magnify.model.DownloadedPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;

/**
 * Fetches a page's Open Graph tags, loads the og:image bitmap with Glide, writes it as a JPEG into
 * the external cache and reports the file through Listener.
 */
public class SharePreviewLoader {
    private Context context;
    private String author;
    private Listener listener;

    public SharePreviewLoader(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface Listener {
        void onImageSaved(DownloadedPost post);
        /**
         * Called with (true, false) when the page fetch fails or finds no og:image, from the task's
         * background thread, or when the image fails to load; with (false, true) when the image
         * cannot be written.
         */
        void onStatusChanged(boolean networkError, boolean fileError);
    }

    class MetadataFetchTask extends AsyncTask<String, Void, String> {

        private MetadataFetchTask() {
        }

        @Override
        protected String doInBackground(String[] urls) {
            return parseOpenGraph(urls);
        }

        @Override
        protected void onPostExecute(String imageUrl) {
            onImageUrlFound(imageUrl);
        }

        /**
         * Only urls[0] is fetched. Returns the og:image content, or "" when there is none or the
         * fetch throws.
         */
        protected String parseOpenGraph(String[] urls) {
            String tempUrl = "";
            try {
                Document doc = Jsoup.connect(urls[0]).get();
                Elements properties = doc.select("meta");
                // Tags are matched ignoring case, and a later og:image overwrites an earlier one,
                // so the last one wins.
                for (Element property : properties) {
                    String propertyTag = property.attr("property");
                    if (propertyTag.equalsIgnoreCase("og:image")) {
                        tempUrl = property.attr("content");
                    } else if (propertyTag.equalsIgnoreCase("og:description")) {
                        // Every @mention in the description overwrites the stored value, so the last one is kept
                        Observable
                                .from(property
                                        .attr("content").trim().split(" "))
                                .filter(MentionFilterFunction.getInstance())
                                .subscribe(SetAuthorAction.of(this));
                    }
                }
                // A page without og:image has no image to load
                if (tempUrl.isEmpty())
                    listener.onStatusChanged(true, false);
            } catch (IOException e) {
                // Failed to fetch
                listener.onStatusChanged(true, false);
                e.printStackTrace();
            }
            return tempUrl;
        }

        /**
         * Splitting on single spaces can give empty tokens; those fail this test.
         */
        static Boolean isMention(String item) {
            return item.startsWith("@");
        }

        /**
         * Writes to the enclosing loader, not to the task.
         */
        final void setAuthor(String mention) {
            SharePreviewLoader.this.author = mention;
        }

        protected void onImageUrlFound(String imageUrl) {
            super.onPostExecute(imageUrl);
            // An empty url has already been reported as a failure
            if (!imageUrl.isEmpty())
                loadImage(imageUrl);
        }
    }

    /**
     * Glide hands the bitmap back on the main thread, so compression and file writing go to their
     * own thread.
     */
    private void loadImage(String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        saveInBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                        listener.onStatusChanged(true, false);
                    }
                });
    }

    private void saveInBackground(Bitmap bitmap) {
        new Thread(SaveBitmapRunnable.create(this, bitmap)).start();
    }

    /**
     * Runs on the thread from saveInBackground, so onImageSaved is called off the main thread. On
     * IOException it logs and reports a file error.
     */
    void saveBitmap(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File file = new File(context.getExternalCacheDir()
                    + File.separator + "instagram-" + System.currentTimeMillis()
                    + ".jpg");
            out = new FileOutputStream(file);
            // JPEG at quality 80 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // Called before the finally block closes the stream.
            listener.onImageSaved(new DownloadedPost(file.getPath(), author));
        } catch (IOException e) {
            Log.d("IPP", e.toString());
            listener.onStatusChanged(false, true);
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new task on every call because an AsyncTask instance can execute only once.
     */
    final void startFetch(String url) {
        // The mention of an earlier fetch must not stand for this page's
        author = null;
        new MetadataFetchTask().execute(url);
    }


    public void scheduleFetch(String url) {
        // The Handler binds to the calling thread's Looper, so this must run on a Looper thread.
        // startFetch then runs on a later pass of that loop, not inside this call.
        final Handler handler = new Handler();
        handler.post(FetchMetadataRunnable.create(this, url));
    }
}
