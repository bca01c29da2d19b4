/*
 * Realm-stored form of a post, holding the same five fields as Post with setters, but with
 * suggested tags kept as a RealmList of Tag objects. It defines no equals or ordering, so Post's
 * id-based equality and time-based ordering do not carry over.
 */
package com.zenrabex.magnify.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SavedPost extends RealmObject {
  private String postId;
  private String imagePath;
  private long scheduledTime;
  private String content;
  /**
   * Holds one Tag object per suggested tag name, where Post holds the names directly as strings.
   */
  private RealmList<Tag> suggestedTags;

  public String getPostId() {
    return postId;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public long getScheduledTime() {
    return scheduledTime;
  }

  public void setScheduledTime(long scheduledTime) {
    this.scheduledTime = scheduledTime;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public RealmList<Tag> getSuggestedTags() {
    return suggestedTags;
  }

  public void setSuggestedTags(RealmList<Tag> suggestedTags) {
    this.suggestedTags = suggestedTags;
  }

  @Override
  public String toString() {
    return "SavedPost{" +
        "postId='" + postId + '\'' +
        ", imagePath='" + imagePath + '\'' +
        ", scheduledTime=" + scheduledTime +
        ", content='" + content + '\'' +
        ", suggestedTags=" + suggestedTags +
        '}';
  }
}
