/*
 * Robolectric tests for scheduling posts in EditPostActivity. The first test picks a photo, writes
 * a caption and sets a date and time; done then stores a Post and sets one alarm aimed at
 * ScheduleAlarmReceiver. Editing the post from the home list leaves a single alarm at the new
 * time, and deleting it clears the post, the alarm and the list. The other tests cover refused
 * input, the one-post limit for non-Pro users, and magnify(...) caption keywords being replaced
 * with tags, the signature or a picked category. The helpers fake the image picker's result, skip
 * queued intents until the edit screen, and check the alarm against the stored post.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sangcomz.fishbun.define.Define;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.receiver.ScheduleAlarmReceiver;
import com.zenrabex.magnify.view.PostTimingView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SchedulePostTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the one alarm manager, read by assertAlarmAfterDone and by the final check that
     * deleting the post clears the alarm.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void schedulesEditsAndDeletesAPostFromTheHomeScreen() throws Exception {
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.schedulePost).performClick();
        clickOk(); // the scheduling notice
        EditPostActivity edit = opened(home);
        String photo = pickPhoto(edit, 0xFFFF8800);
        ((EditText) edit.findViewById(R.id.postContent)).setText("Sunset");
        // Tomorrow's date keeps any time of day in the future, so neither 10:30 nor 11:45 is
        // refused as past.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        PostTimingView timing = edit.findViewById(R.id.postTimingView);
        timing.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertAlarmAfterDone(edit, day, 10, 30);
        Post post = new RealmContentStore(app).getPosts().get(0);
        // The stored image path and caption are joined with a space so that one assertion checks
        // both.
        assertEquals(photo + " Sunset", post.getImagePath() + " " + post.getContent());
        RecyclerView page1 = home.findViewById(R.id.postsRecyclerView);
        assertEquals(1, page1.getAdapter().getItemCount());

        // The post is reopened from the list and moved to 11:45. assertAlarmAfterDone still
        // expects exactly one alarm, so the edit replaces the earlier alarm instead of adding a
        // second one.
        assertAlarmAfterDone(openFromPage1(home, page1), day, 11, 45);

        EditPostActivity last = openFromPage1(home, page1); // an edited caption, then delete: no save asked
        ((EditText) last.findViewById(R.id.postContent)).setText("Sunset again");
        last.findViewById(R.id.deleteButton).performClick();
        clickOk();
        assertTrue(last.isFinishing());
        assertEquals(0, new RealmContentStore(app).countPosts());
        // Deleting the post also cancels its alarm and empties the home list.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, page1.getAdapter().getItemCount());
    }

    @Test
    public void refusesNoPhotoAndPastDatesAndTimesAndNonProMayKeepOnePost() {
        // Pressing done before any photo is picked is refused with the no_image message.
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        edit.findViewById(R.id.doneFab).performClick();
        assertEquals(edit.getString(R.string.no_image), snackbar(edit));

        Calendar day = Calendar.getInstance(); // a post for today 00:00, now past
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        // The arguments are the scheduled time, the image path, the caption and the tags. The post
        // opens in edit mode below, so there is a photo and only the timing checks apply.
        Post old = new RealmContentStore(app).savePost(day.getTimeInMillis(), "/p.png", "", new ArrayList<>());
        edit = Robolectric.buildActivity(EditPostActivity.class, new Intent()
                .putExtra("post", old).putExtra("is_in_edit_mode", true)).setup().get();
        PostTimingView timing = edit.findViewById(R.id.postTimingView);
        // day is now yesterday at 00:00. That date gives past_date; time 00:00 then gives
        // past_time; done with both gives past_date_time, and nothing is scheduled.
        day.add(Calendar.DAY_OF_YEAR, -1);
        timing.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals(edit.getString(R.string.past_date), snackbar(edit));
        timing.onTimeSet(null, 0, 0, 0);
        assertEquals(edit.getString(R.string.past_time), snackbar(edit));
        edit.findViewById(R.id.doneFab).performClick();
        assertEquals(edit.getString(R.string.past_date_time), snackbar(edit));
        assertEquals(0, alarms.getScheduledAlarms().size());

        // one post is stored: a new one sends a non-Pro user to Buy Pro
        edit = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        // One post is already stored, so a new edit screen finishes at once for a non-Pro user.
        assertTrue(edit.isFinishing());
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show_buy_pro", false));
        new AppPreferences(app).enablePro();
        // With Pro enabled, the same new screen stays open even though a post is already stored.
        assertFalse(Robolectric.buildActivity(EditPostActivity.class).setup().get().isFinishing());
    }

    @Test
    public void captionShortcutReplacesTheWholeKeywordWithTagsSignatureOrAPickedCategory() throws Exception {
        // the paste is an accessibility action (the app has its service on)
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        AppPreferences prefs = new AppPreferences(app);
        prefs.enablePro();
        Signature signature = new Signature();
        signature.setSignature("by Ann");
        prefs.saveSignSettings(signature);
        EditText caption = Robolectric.buildActivity(EditPostActivity.class).setup().get().findViewById(R.id.postContent);
        // "magnify(food) " becomes ten food tags, each followed by a space. changed waits because
        // the replacement is not yet in the caption when type returns.
        assertEquals("Brunch with friends #food #foodie #instafood #yummy #delicious #homemade #foodlover #dinner #breakfast #healthyfood ",
                changed(caption, type(caption, "Brunch with friends magnify(food) ")));
        assertEquals("Sunday ride by Ann", type(caption, "Sunday ride magnify(sign) ")); // pasted at once
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // magnify(kayak) opens a category picker instead of being replaced at once.
        String typed = type(caption, "Paddling magnify(kayak) ");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView grid = picker.findViewById(R.id.categoryRecyclerView);
        // The picker's RecyclerView has no children until it is measured and laid out. The
        // 1000x5000 bounds are tall enough for row 4 to be created.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        grid.getChildAt(4).performClick(); // Nature
        assertEquals("Paddling #nature #landscape #sunset #mountains #forest #beach #sky #flowers #naturelovers #outdoors ",
                changed(caption, typed));
        // Picking a category closes the picker, and no other dialog is shown after it.
        assertFalse(picker.isShowing());
        assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * After setting the time and pressing done, the screen must finish with exactly one alarm.
     * That alarm must be aimed at ScheduleAlarmReceiver and fire at the stored post's time. day
     * keeps the seconds and milliseconds of the moment the test created it, so the requested hour
     * and minute are compared at minute resolution (ms / 60000). day is also changed in place, so
     * a second call keeps the same date.
     */
    private void assertAlarmAfterDone(EditPostActivity edit, Calendar day, int hour, int minute) {
        ((PostTimingView) edit.findViewById(R.id.postTimingView)).onTimeSet(null, hour, minute, 0);
        edit.findViewById(R.id.doneFab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(ScheduleAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(new RealmContentStore(app).getPosts().get(0).getScheduledTime(), alarm.getTriggerAtMs());
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        assertEquals(day.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
    }

    /**
     * The text is set without its trailing space and the cursor is put at its end; for "Sunday
     * ride magnify(sign) " that is 26 - 1 = 25. Appending the space through the Editable then acts
     * like typing it, which is the keystroke that triggers the replacement. The returned text is
     * the caption right after that append.
     */
    private static String type(EditText caption, String text) {
        caption.requestFocus();
        caption.setText(text.trim());
        caption.setSelection(text.length() - 1);
        return caption.getText().append(' ').toString();
    }

    /**
     * Polls through Home.await until the caption no longer equals what type returned, then returns
     * the new text.
     */
    private static String changed(EditText caption, String typed) throws InterruptedException {
        Home.await(() -> !caption.getText().toString().equals(typed));
        return caption.getText().toString();
    }

    /**
     * Idles so a snackbar queued by the last action is shown. Returns null when no snackbar text
     * view exists.
     */
    static String snackbar(EditPostActivity edit) {
        ShadowLooper.idleMainLooper();
        TextView text = edit.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    // a 40x30 PNG of one colour, handed to the screen as the image picker does
    static String pickPhoto(EditPostActivity edit, int colour) throws Exception {
        // Storage permissions are granted first, so clicking the pick area starts the picker
        // intent that is read next.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.pickPhotoLayout).performClick();
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A temporary file in the public Pictures directory. Its absolute path is what the post is
        // expected to store as its image path.
        File file = File.createTempFile("photo", ".png", dir);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The picker's answer is delivered as a list of paths under Define.INTENT_PATH, for the
        // request the screen started.
        shadowOf(edit).receiveResult(picker, EditPostActivity.RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths));
        return file.getAbsolutePath();
    }

    /**
     * Idles before the click so the dialog is showing, and after it so the click's posted work
     * runs.
     */
    private static void clickOk() {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Skips queued intents, such as onboarding, until it reaches one for EditPostActivity, then
     * builds that screen from it. One must be queued.
     */
    private static EditPostActivity opened(LaunchActivity home) {
        Intent started;
        do {
            started = shadowOf(home).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(EditPostActivity.class.getName()));
        return Robolectric.buildActivity(EditPostActivity.class, started).setup().get();
    }

    /**
     * Idles so the list has rebound after the last save, then opens the first row, which is the
     * only post in these tests.
     */
    private static EditPostActivity openFromPage1(LaunchActivity home, RecyclerView page1) {
        ShadowLooper.idleMainLooper();
        page1.getChildAt(0).performClick();
        return opened(home);
    }
}
