/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports percentage progress on
 * the main thread. For each chunk it posts a ProgressRunnable holding the bytes counted so far and
 * the file length. The runnable calls the listener only when one was given.
 */
package com.zenrabex.magnify.callbacks;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileRequestBody extends RequestBody {


    private File file;
    private ProgressListener listener;

    public FileRequestBody(File file, final ProgressListener listener) {
        this.file = file;
        this.listener = listener;

    }

    // Content type of the upload
    @Override
    public MediaType contentType() {
        // The wildcard image subtype is declared whatever the file's actual format.
        return MediaType.parse("image/*");
    }

    // Streams the file to the sink, posting upload progress to the main thread
    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                // The count is captured before this chunk is added. For a 5000-byte file, the
                // posted values are 0, 40 and 81 percent, from 0, 2048 and 4096 bytes.
                handler.post(new ProgressRunnable(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private class ProgressRunnable implements Runnable {
        private long uploaded;
        private long total;

        public ProgressRunnable(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            if (listener != null)
                listener.onProgress((int) (100 * uploaded / total));

        }
    }
}
