/*
 * Watches the clipboard and, when the repost preference is on and the copied text holds an
 * Instagram post link, shows an overlay prompt offering to repost it. Confirming hands the link to
 * SharePreviewLoader and opens a loader overlay. The loader's listener closes that overlay and,
 * once the image is saved, puts the file's content URI and then a credit line on the clipboard.
 * The loaderDialog field is the only state shared between showLoader and those callbacks.
 */
package com.zenrabex.magnify.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.WindowManager;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.DownloadedPost;
import com.zenrabex.magnify.share.SharePreviewLoader;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.view.RepostLoaderDialogView;

import java.io.File;

public class RepostService extends Service {

    private SharePreviewLoader downloader;
    /**
     * Null until the first confirmed share; each showLoader call replaces it with a new dialog.
     */
    private AlertDialog loaderDialog;


    @Override
    public void onCreate() {
        super.onCreate();

        downloader = new SharePreviewLoader(this, new SharePreviewLoader.Listener() {
            @Override
            public void onImageSaved(DownloadedPost downloadedPost) {
                // The null check covers callbacks that arrive before any loader was shown.
                if (loaderDialog != null && loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                shareFile(downloadedPost.getFilePath());
                // For an author "abc" the text is "Photo by abc".
                ClipboardUtils.copyText(RepostService.this, "Photo by " + downloadedPost.getAuthor());
                AnalyticsHelper.logEvent("Photo Reposted");
            }

            @Override
            public void onStatusChanged(boolean networkError, boolean fileError) {
                Log.d("LA", "Network Error :" + networkError + " File Error: " + fileError);
                // Nothing will be saved, so the loader closes; dismiss may be called off the main thread.
                if (loaderDialog != null && loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
            }
        });

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Registered once in onCreate, so every primary clip change from any app reaches
        // checkClipboard while the service lives.
        clipboard.addPrimaryClipChangedListener(() -> checkClipboard(clipboard));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which restores
        // the clipboard listener.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void shareFile(String filePath) {
        File file = new File(filePath);
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.zenrabex.magnify.provider", file);
        ClipboardUtils.copyUri(this, contentUri);
    }

    private void checkClipboard(ClipboardManager clipboard) {
        // Read on each clipboard change, so toggling the preference takes effect without
        // restarting the service.
        final boolean repost = new AppPreferences(this).isRepost();
        if (repost) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            // Only the first clip item is read; coerceToText turns URI or intent items into text
            // as well.
            String url = primaryClip.getItemAt(0).coerceToText(RepostService.this).toString();
            if (url.contains("https://www.instagram.com/p")) {
                // From API 23 the overlay needs a runtime grant; without it the prompt is skipped.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(RepostService.this)) {
                    showShareDialog(url);
                }
            }
        }
    }

    private void showShareDialog(String url) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        }
        builder.setTitle(R.string.share_post);
        builder.setMessage(R.string.share_message);
        builder.setPositiveButton(R.string.share, (di, i) -> confirmShare(url, di, i));
        builder.setNegativeButton(R.string.cancel, (di, i) -> cancelShare(di, i));
        AlertDialog dialog = builder.create();
        // The system alert window type lets a dialog built from a Service context appear over
        // other apps.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    final void confirmShare(String url, DialogInterface di, int i) {
        // Starts the download, closes the prompt, then opens the loader that the listener
        // callbacks dismiss.
        downloader.scheduleFetch(url);
        di.dismiss();
        showLoader();
    }

    static void cancelShare(DialogInterface di, int i) {
        di.dismiss();
    }

    private void showLoader() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RepostLoaderDialogView repostLoaderDialogView = new RepostLoaderDialogView(this);
        builder.setView(repostLoaderDialogView);
        loaderDialog = builder.create();
        loaderDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        loaderDialog.show();
    }

}
