// Stand-in for CleverTap's ProfileHandler (CleverTapAPI.profile): profile updates go to the log, as there is no CleverTap server.
package com.clevertap.android.sdk;

import android.util.Log;

import java.util.Map;

public class ProfileHandler {
    ProfileHandler() {
    }

    public void push(Map<String, Object> profile) {
        Log.d("CleverTap", "profile " + profile);
    }
}
