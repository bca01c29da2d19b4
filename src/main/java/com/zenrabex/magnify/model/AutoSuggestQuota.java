/*
 * Holds the Auto Suggest quota as two long counters, calls still available and calls already used.
 * They are filled either at once by the two-argument constructor or one at a time through setters
 * after the empty constructor.
 */
package com.zenrabex.magnify.model;

/**
 * Model object for the remaining Auto Suggest request quota
 */
public class AutoSuggestQuota {
  private long availableCalls;
  private long usedCalls;

  public AutoSuggestQuota() {
  }
  public AutoSuggestQuota(long availableCalls, long usedCalls) {
    this.availableCalls = availableCalls;
    this.usedCalls = usedCalls;
  }

  public long getAvailableCalls() {
    return availableCalls;
  }

  public void setAvailableCalls(long availableCalls) {
    this.availableCalls = availableCalls;
  }

  public long getUsedCalls() {
    return usedCalls;
  }

  public void setUsedCalls(long usedCalls) {
    this.usedCalls = usedCalls;
  }

  @Override
  public String toString() {
    return "AutoSuggestQuota{" +
        "availableCalls=" + availableCalls +
        ", usedCalls=" + usedCalls +
        '}';
  }

}
