/*
 * Sets up the application at start: it registers analytics lifecycle tracking before
 * super.onCreate, starts Crashlytics through Fabric, installs a VM policy, and then creates the
 * CleverTap client. The client is kept in a static field that getCleverTap returns. That field
 * stays null if setup throws one of the caught exceptions, so callers must handle a null client.
 */
package com.zenrabex.magnify;

import android.app.Application;
import android.os.StrictMode;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.zenrabex.magnify.util.AnalyticsHelper;

public class App extends Application{
    private static CleverTapAPI clevertap;
    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());

        // A builder with no detect calls produces a policy with no VM checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        initCleverTap();
    }

    private void initCleverTap() {
        try {
            clevertap = CleverTapAPI.getInstance(getApplicationContext());
            AnalyticsHelper.logUserProperties(this);
        } catch (CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {
            // analytics stays unavailable
        }
    }

    public static CleverTapAPI getCleverTap (){
        return clevertap;
    }
}
