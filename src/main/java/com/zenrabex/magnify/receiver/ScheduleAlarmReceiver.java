/*
 * Handles an alarm for one scheduled post. It finds the post by the postId extra and shows a
 * big-picture notification of its image, whose tap sends the image to the package named in
 * resources. It then copies the caption through ClipboardUtils, with loaded tags added when the
 * post has suggested tags, deletes the post from the store and logs an analytics event.
 * copyPostCaption is also what PostCaptionListener calls once RemoteTagConfig returns the tags.
 */
package com.zenrabex.magnify.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.DateUtil;
import com.zenrabex.magnify.util.RemoteTagConfig;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class ScheduleAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, Intent alarmIntent) {
    //get the post from intent and show notification
    String postId = "";
    if (alarmIntent != null) {
      // getStringExtra returns null when the extra is absent, and that null then goes to findPost
      // as is.
      postId = alarmIntent.getStringExtra("postId");
    }

    RealmContentStore contentStore = new RealmContentStore(context);
    Post scheduledPost = contentStore.findPost(postId);
    // The post may be gone already (deleted, or notified by an earlier delivery).
    if (scheduledPost == null) {
      return;
    }
    String scheduledPostIconPath = scheduledPost.getImagePath();
    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
    mBuilder.setSmallIcon(R.drawable.ic_schedule);
    mBuilder.setContentTitle(context.getString(R.string.notification_header));
    mBuilder.setContentText(context.getString(R.string.notification_content));
    mBuilder.setSubText(context.getString(R.string.notification_subcontent));
    mBuilder.setAutoCancel(true);
    mBuilder.setLights(Color.CYAN, 500, 500);
    mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    // RGB_565 stores 2 bytes per pixel instead of 4, halving the bitmap's memory; dithering
    // softens the banding this lower colour depth causes.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inDither = true;
    // decodeFile returns null when the path cannot be decoded, and that null is passed on to
    // bigPicture.
    Bitmap imgBitmap = BitmapFactory.decodeFile(scheduledPostIconPath, options);
    mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
        .bigPicture(imgBitmap));
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms and replaces
    // its extras with this post's share intent.
    mBuilder.setContentIntent(PendingIntent.getActivity(context, 0,
        createShareIntent(context, scheduledPostIconPath), PendingIntent.FLAG_UPDATE_CURRENT));

    // Notification id 0 means a newer post's notification replaces an older one that is still
    // showing.
    notificationManager.notify(0, mBuilder.build());

    if (scheduledPost.getSuggestedTags() != null && !scheduledPost.getSuggestedTags().isEmpty()) {
      RemoteTagConfig.loadTags(scheduledPost.getSuggestedTags(),
          PostCaptionListener.create(scheduledPost, context));
    } else {
      ClipboardUtils.copyText(context, scheduledPost.getContent());
    }

    contentStore.deletePost(postId);

    HashMap<String, Object> eventMap = new HashMap<>();
    eventMap.put("Time", DateUtil.formatDate(new Date()));
    AnalyticsHelper.logEvent("Scheduled Post Notified", eventMap);
  }

  private Intent createShareIntent(Context context, String path) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    shareIntent.setPackage(context.getString(R.string.instagram_package));
    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));

    return shareIntent;
  }

  /**
   * Appends a blank line and the tag string to the caption, so content "Sunset" with tags "#sky
   * #sun" becomes "Sunset\n\n#sky #sun".
   */
  static void copyPostCaption(Post scheduledPost, Context context, String tags) {
    ClipboardUtils.copyText(context, scheduledPost.getContent()
        .concat("\n\n" + tags));
  }
}
