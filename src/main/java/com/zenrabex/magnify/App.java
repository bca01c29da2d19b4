package com.zenrabex.magnify;

import android.app.Application;
import android.os.StrictMode;

import com.clevertap.android.sdk.a.b_2;
import com.clevertap.android.sdk.a_2;
import com.clevertap.android.sdk.c_2;
import com.crashlytics.android.Crashlytics;
import com.zenrabex.magnify.util.AnalyticsHelper;

public class App extends Application{
    /**
     * Null until initCleverTap succeeds, and stays null if it throws, so callers of getCleverTap
     * must check for null.
     */
    private static c_2 clevertap;
    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so keep it ahead of that call.
        a_2.a(this);
        super.onCreate();
        io.a.a.a.c_2.a(this, new Crashlytics());

        // An empty builder sets a VM policy with no checks or penalties.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        initCleverTap();
    }

    private void initCleverTap() {
        try {
            clevertap = c_2.a(getApplicationContext());
            AnalyticsHelper.logUserProperties(this);
        } catch (b_2 | com.clevertap.android.sdk.a.c_2 e) {
            // analytics stays unavailable
        }
    }

    public static c_2 getCleverTap (){
        return clevertap;
    }
}
