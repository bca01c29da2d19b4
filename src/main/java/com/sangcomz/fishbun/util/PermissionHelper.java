/*
 * Checks storage read and write permissions and asks for both when either one is missing. The
 * context must be an Activity, since the request casts it. checkPermission returns false at once
 * when a request is made. The user's answer arrives later in the activity's permission result
 * callback, where a caller can use showDeniedMessage for a short toast.
 */
package com.sangcomz.fishbun.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionHelper {
    Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    @TargetApi(23)
    public boolean checkPermission() {
        boolean result = true;

        // True needs both permissions granted; if only one is missing, both are still requested
        // together.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            result = false;

            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The activity's result callback receives request code 28 and can use it to match
                // this request.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 28);
            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 28);
            }
        }

        return result;
    }

    public void showDeniedMessage() {
        Toast.makeText(context, "permission deny", Toast.LENGTH_SHORT).show();
    }
}
