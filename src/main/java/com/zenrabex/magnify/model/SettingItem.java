package com.zenrabex.magnify.model;

/**
 * One row of the settings list. The id is what a tap on the row reports. A row with a toggle shows
 * its checked state; a new feature row shows the "New" tag.
 */
public class SettingItem {
  private int id;
  private String heading;
  private String description;
  private boolean toggle;
  private boolean newFeature;
  private boolean checked;

  public SettingItem(int id, String heading, String description, boolean toggle) {
    this(id, heading, description, toggle, false);
  }

  public SettingItem(int id, String heading, String description, boolean toggle, boolean newFeature) {
    this.id = id;
    this.heading = heading;
    this.description = description;
    this.toggle = toggle;
    this.newFeature = newFeature;
  }

  public int getId() {
    return id;
  }

  public String getHeading() {
    return heading;
  }

  public String getDescription() {
    return description;
  }

  public boolean hasToggle() {
    return toggle;
  }

  public boolean isToggleChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public boolean isNewFeature() {
    return newFeature;
  }
}
