package com.zenrabex.magnify.model;

/**
 * A reposted photo saved on the device: the saved file's path and the post's author mention.
 */
public class DownloadedPost {
  private String filePath;
  private String author;

  public DownloadedPost(String filePath, String author) {
    this.filePath = filePath;
    this.author = author;
  }

  public String getFilePath() {
    return filePath;
  }

  public String getAuthor() {
    return author;
  }
}
