package com.zenrabex.magnify.model;

/**
 * Settings row that shows a percentage with a bar. The id is what a tap on the row reports.
 */
public class ProgressSettingItem {
  private int id;
  private String heading;
  private int progress;

  public ProgressSettingItem(int id, String heading, int progress) {
    this.id = id;
    this.heading = heading;
    this.progress = progress;
  }

  public int getId() {
    return id;
  }

  public String getHeading() {
    return heading;
  }

  public int getProgress() {
    return progress;
  }
}
