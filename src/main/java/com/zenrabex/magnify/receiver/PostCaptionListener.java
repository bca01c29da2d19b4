/*
 * Callback adapter that keeps one post and its context. When RemoteTagConfig delivers the loaded
 * tag string, it passes the post and tags to ScheduleAlarmReceiver.copyPostCaption. Its
 * constructor is private, so instances come only from create.
 */
package com.zenrabex.magnify.receiver;

import android.content.Context;

import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.util.RemoteTagConfig;

final class PostCaptionListener implements RemoteTagConfig.TagCallback{
  private final Post post;
  private final Context context;

  private PostCaptionListener(Post post, Context context) {
    this.post = post;
    this.context = context;
  }

  public static RemoteTagConfig.TagCallback create(Post post, Context context) {
    return new PostCaptionListener(post, context);
  }

  @Override
  public void onTagReady(String tags) {
    ScheduleAlarmReceiver.copyPostCaption(post, context, tags);
  }
}
