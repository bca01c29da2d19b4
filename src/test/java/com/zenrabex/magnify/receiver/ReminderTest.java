/*
 * Robolectric tests for what happens when a scheduled post's alarm fires, and after a reboot.
 * AlarmScheduler sets an alarm whose PendingIntent reaches the receiver when sent. The receiver
 * copies the caption and the hashtags to the clipboard, shows a notification whose tap shares the
 * photo with the app named by instagram_package, and deletes the post, so a second delivery does
 * nothing. A BOOT_COMPLETED broadcast sets the alarm of each stored post again and starts
 * RepostService only when Pro is on.
 */
package com.zenrabex.magnify.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.activity.Home;
import com.zenrabex.magnify.alarm.AlarmScheduler;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.service.RepostService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    // The alarm set by AlarmScheduler fires its own PendingIntent at ScheduleAlarmReceiver.
    @Test
    public void alarmShowsSharingNotificationCopiesCaptionAndDeletesPost() throws Exception {
        // A real 8x8 PNG is written to the app's files directory, so the share intent points at an
        // existing file.
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One minute ahead, so the alarm lies in the future. It fires only when the test sends its
        // operation by hand.
        long time = System.currentTimeMillis() + 60_000;
        Post post = new RealmContentStore(app).savePost(time, photo.getPath(), "Sunset", Arrays.asList("sun", "sea"));
        new AlarmScheduler(app).schedule(post.getPostId(), time);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm fires at exactly the time passed to schedule.
        assertEquals(time, alarm.getTriggerAtMs());
        alarm.operation.send();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled off the calling thread, so the test waits until it holds the
        // tagged text.
        Home.await(() -> clipboard.getPrimaryClip() != null
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("#"));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = notifications.getNotification(0);
        Intent share = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(app.getString(R.string.instagram_package), share.getPackage());
        assertEquals(Uri.fromFile(photo), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The copied text is the caption, a blank line, then each tag with "#" in front and a
        // space after: "Sunset\n\n#sun #sea ".
        assertEquals("Sunset\n\n#sun #sea ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Firing the alarm deletes the post it was for.
        assertTrue(new RealmContentStore(app).getPosts().isEmpty());

        alarm.operation.send(); // a second delivery finds the post gone and shows nothing
        ShadowLooper.idleMainLooper();
        // The first notification is the only one.
        assertEquals(1, notifications.size());
    }

    // Without tags, the bare caption is copied at once.
    @Test
    public void postWithoutTagsCopiesCaptionOnly() throws Exception {
        long time = System.currentTimeMillis() + 60_000;
        // No file is written at this path; only the clipboard text is checked.
        Post post = new RealmContentStore(app).savePost(time, new File(app.getFilesDir(), "none.jpg").getPath(),
                "Plain", Collections.<String>emptyList());
        new AlarmScheduler(app).schedule(post.getPostId(), time);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no tags, the caption is copied alone, with no blank line or trailing space.
        assertEquals("Plain", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // BOOT_COMPLETED sets every stored post's alarm again; RepostService starts for Pro only.
    @Test
    public void bootReschedulesStoredPostsAndStartsRepostForPro() {
        RealmContentStore store = new RealmContentStore(app);
        long now = System.currentTimeMillis();
        store.savePost(now + 60_000, "/a.jpg", "a", Collections.<String>emptyList());
        store.savePost(now + 120_000, "/b.jpg", "b", Collections.<String>emptyList());

        // Without Pro, both future posts get their alarms back and no service is started.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertNull(shadowOf(app).getNextStartedService());

        new AppPreferences(app).enablePro();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // After a second boot there are still two alarms, so rescheduling replaces the earlier
        // alarms instead of adding to them.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(RepostService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
