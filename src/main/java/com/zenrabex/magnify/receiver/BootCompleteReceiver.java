/*
 * On each broadcast it receives, it starts RepostService when the preferences report a pro user.
 * It then registers an alarm again for every post in the Realm store, using the post's id and
 * scheduled time.
 */
package com.zenrabex.magnify.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrabex.magnify.alarm.AlarmScheduler;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.service.RepostService;

import java.util.List;

public class BootCompleteReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    AppPreferences preferences = new AppPreferences(context);
    // Only pro users get the repost service; the rescheduling below runs for everyone.
    if (preferences.isPro()) {
      // Start the service for reposting
      context.startService(new Intent(context, RepostService.class));
    }

    rescheduleStoredPosts(context);
  }

  private void rescheduleStoredPosts(Context context) {
    RealmContentStore contentStore = new RealmContentStore(context);
    List<Post> posts = contentStore.getPosts();
    AlarmScheduler scheduler = new AlarmScheduler(context);
    if (!posts.isEmpty()) {
      for (Post postToSchedule : posts) {
        // The stored scheduledTime is passed through unchanged, so the scheduler receives the
        // original time even if it has already passed.
        scheduler.schedule(postToSchedule.getPostId(), postToSchedule.getScheduledTime());
      }
    }
  }
}
