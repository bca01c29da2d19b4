/*
 * Pairs an int icon value with a feature label; both are set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.zenrabex.magnify.model;

/**
 * Model object for a feature with its icon
 */
public class Feature {
  private int icon;
  private String feature;

  public Feature(int icon, String feature) {
    this.icon = icon;
    this.feature = feature;
  }

  public int getIcon() {
    return icon;
  }

  public String getFeature() {
    return feature;
  }

  @Override
  public String toString() {
    return "Feature{" +
        "icon=" + icon +
        ", feature='" + feature + '\'' +
        '}';
  }
}
