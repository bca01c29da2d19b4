package com.zenrabex.magnify.model;

/**
 * Holds two int settings, a tag limit and a picking strategy code; both start at 0 and are set
 * through setters with no range checks, so callers must supply valid values.
 */
public class TagChainingSettings {
  private int tagLimit;
  private int pickingStrategy;

  public int getTagLimit() {
    return tagLimit;
  }

  public void setTagLimit(int tagLimit) {
    this.tagLimit = tagLimit;
  }

  public int getPickingStrategy() {
    return pickingStrategy;
  }

  public void setPickingStrategy(int pickingStrategy) {
    this.pickingStrategy = pickingStrategy;
  }

  @Override
  public String toString() {
    return "TagChainingSettings{" +
        "tagLimit=" + tagLimit +
        ", pickingStrategy=" + pickingStrategy +
        '}';
  }
}
