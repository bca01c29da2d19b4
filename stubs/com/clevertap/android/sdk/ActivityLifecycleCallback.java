// Stand-in for CleverTap's ActivityLifecycleCallback: with no CleverTap service there are no activity sessions to report.
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {
    public static void register(Application application) {
    }
}
