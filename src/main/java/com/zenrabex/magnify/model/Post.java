/*
 * Describes a scheduled post: an id, an image path, a scheduled time, caption text and suggested
 * tags. Equality and hashing use only the id, natural ordering uses only the scheduled time, and
 * the Parcelable parts let posts travel between Android components.
 */
package com.zenrabex.magnify.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Post implements Parcelable, Comparable {
  private String postId;
  private String imagePath;
  private long scheduledTime;
  private String content;
  private List<String> suggestedTags;

  /**
   * This is a raw Comparable, so the argument is cast to Post and any other type throws
   * ClassCastException; sorting a list of posts puts the earliest scheduled time first.
   */
  @Override
  public int compareTo(Object o) {
    return compareSchedule((Post)o);
  }

  /**
   * Leaves image path, content and tags null and scheduledTime 0.
   */
  public Post(String postId) {
    this.postId = postId;
  }

  public Post(String postId, String imagePath, long scheduledTime, String content,
              List<String> suggestedTags) {
    this.postId = postId;
    this.imagePath = imagePath;
    this.scheduledTime = scheduledTime;
    this.content = content;
    this.suggestedTags = suggestedTags;
  }

  public String getPostId() {
    return postId;
  }

  public String getImagePath() {
    return imagePath;
  }

  public long getScheduledTime() {
    return scheduledTime;
  }

  public String getContent() {
    return content;
  }

  public List<String> getSuggestedTags() {
    return suggestedTags;
  }

  @Override
  public String toString() {
    return "Post{" +
        "postId='" + postId + '\'' +
        ", imagePath='" + imagePath + '\'' +
        ", scheduledTime=" + scheduledTime +
        ", content='" + content + '\'' +
        ", suggestedTags=" + suggestedTags +
        '}';
  }

  @Override
  public boolean equals(Object obj) {
    final boolean res;
    if (obj == this) {
      res = true;
    } else if (obj == null || obj.getClass() != this.getClass()) {
      res = false;
    } else {
      // object must be Post at this point
      Post post = (Post) obj;
      // Only postId counts, so equal ids mean equal posts even with different times or content;
      // ids must be non-null.
      res = post.getPostId().equals(getPostId());
    }
    return res;
  }

  @Override
  public int hashCode() {
    return getPostId().hashCode();
  }

  /**
   * Compares by explicit tests rather than subtraction, so long times far apart cannot overflow an
   * int result; this at 1000 and the other at 2000 gives -1. Posts with equal times compare as 0
   * even when their ids differ.
   */
  public int compareSchedule(Post post) {
    if (post.getScheduledTime() > getScheduledTime()) {
      return -1;
    } else if (post.getScheduledTime() < getScheduledTime()) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the read order in the Parcel constructor.
    dest.writeString(this.postId);
    dest.writeString(this.imagePath);
    dest.writeLong(this.scheduledTime);
    dest.writeString(this.content);
    dest.writeStringList(this.suggestedTags);
  }

  protected Post(Parcel in) {
    this.postId = in.readString();
    this.imagePath = in.readString();
    this.scheduledTime = in.readLong();
    this.content = in.readString();
    this.suggestedTags = in.createStringArrayList();
  }

  public static final Parcelable.Creator<Post> CREATOR =
      new Parcelable.Creator<Post>() {
        public Post createFromParcel(Parcel source) {
          return new Post(source);
        }

        public Post[] newArray(int size) {
          return new Post[size];
        }
      };
}
