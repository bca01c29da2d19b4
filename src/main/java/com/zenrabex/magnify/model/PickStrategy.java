package com.zenrabex.magnify.model;

/**
 * One tag pick strategy: the label shown for it and the strategy number it stands for.
 */
public class PickStrategy {
  private String label;
  private int strategy;

  public PickStrategy(String label, int strategy) {
    this.label = label;
    this.strategy = strategy;
  }

  public String getLabel() {
    return label;
  }

  public int getStrategy() {
    return strategy;
  }
}
