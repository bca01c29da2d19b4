/*
 * Runs one Robolectric test that launches the app through its launcher intent and prints what the
 * home screen shows. It opens the FAB sheet, then follows the started intents to the onboarding
 * activity and renders both screens to PNG files. The launch test drives the activities, while
 * render draws a window's decor view into a bitmap and texts flattens visible text for printing.
 * main lets the test run outside the build's test phase.
 */
package com.zenrabex.magnify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not picked up by surefire (name does not end in Test). Starts the app as Android does (App, then the
 * manifest's LAUNCHER intent) inside Robolectric, prints what the home screen shows and writes
 * target/launcher.png, then the onboarding that the first launch opens (target/onboarding.png). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchDriver {
    public static void main(String[] args) {
        // Going through JUnitCore gives the test its RobolectricTestRunner environment; failures
        // print their stack traces and set exit code 1.
        Result r = JUnitCore.runClasses(LaunchDriver.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering the launcher intent in the manifest is started, as the
        // system launcher would.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs the tasks posted during setup so the views are filled before they are read.
        ShadowLooper.idleMainLooper();
        System.out.println("tag of the day: " + ((TextView) activity.findViewById(R.id.tagOfTheDay)).getText());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView categories = pager.findViewById(R.id.categoryRecyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            // Each position gets a freshly created and bound holder, so all adapter items are
            // read, including rows not laid out on screen.
            RecyclerView.ViewHolder holder = categories.getAdapter().createViewHolder(categories,
                    categories.getAdapter().getItemViewType(i));
            categories.getAdapter().bindViewHolder(holder, i);
            // The separator goes between names only: for three items the output is "A, B, C".
            names.append(texts(holder.itemView)).append(i + 1 < categories.getAdapter().getItemCount() ? ", " : "");
        }
        System.out.println("page 0 categories: " + names);
        activity.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("FAB sheet: " + texts(activity.findViewById(R.id.fabSheet)));
        render(activity, "target/launcher.png");

        // the first launch opened the onboarding; its pictures are loaded by Glide
        Intent started;
        // Skips started intents until the onboarding one, stopping also when the queue returns
        // null.
        do {
            started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().endsWith("OnboardingActivity"));
        Activity onboarding = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ImageView picture = onboarding.findViewById(R.id.onboardingImage);
        // Glide loads the image off the main thread, so await pumps the looper until a drawable is
        // set.
        com.zenrabex.magnify.activity.Home.await(() -> picture.getDrawable() != null);
        System.out.println("onboarding picture loaded: " + (picture.getDrawable() != null));
        render(onboarding, "target/onboarding.png");
    }

    private static void render(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    /**
     * Collects visible text depth-first: a TextView gives its own text, while a group joins the
     * non-empty texts of its visible children with " | ", skipping hidden or gone subtrees.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() != View.VISIBLE) continue;
                String t = texts(c);
                if (!t.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(t);
            }
        }
        return sb.toString();
    }
}
