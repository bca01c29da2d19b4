package com.zenrabex.magnify.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Test helper: starts the app from the manifest's launcher intent, clicks views, reads texts, waits for the app's threads. */
public class Home {
    private static final java.util.List<ActivityController<?>> open = new java.util.ArrayList<>();

    @SuppressWarnings("unchecked")
    static ActivityController<LaunchActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        ActivityController<LaunchActivity> home = Robolectric.buildActivity(
                (Class<LaunchActivity>) Class.forName(name), main).setup();
        ShadowLooper.idleMainLooper();
        open.add(home);
        return home;
    }

    /** Destroys the launched activities, so they leave the EventBus. */
    static void closeAll() {
        open.forEach(home -> home.pause().stop().destroy());
        open.clear();
    }

    /**
     * Waits up to 10 s for done while the app's threads post to the main looper: each round sleeps 10 ms, moves the
     * looper's clock on as much and runs the tasks due, a hundred at most (an endless animation never lets idle return).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowSystemClock.advanceBy(10, TimeUnit.MILLISECONDS);
            for (int task = 0; task < 100 && !main.isIdle(); task++)
                main.runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    static AlertDialog click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The shown texts under the view, joined by "|"; with ids, only the views of those ids. */
    static String texts(View v, Integer... ids) {
        if (v instanceof TextView && (ids.length == 0 || java.util.Arrays.asList(ids).contains(v.getId())))
            return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            String t = c.getVisibility() == View.VISIBLE ? texts(c, ids) : "";
            if (!t.isEmpty()) sb.append(sb.length() > 0 ? "|" : "").append(t);
        }
        return sb.toString();
    }
}
