package com.zenrabex.magnify.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: starts the app from the manifest's launcher intent, clicks views, reads texts. */
class Home {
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
