/*
 * Holds one flag, set at construction and read through isNotifySource, telling whether the source
 * of a pro purchase request should be notified.
 */
package com.zenrabex.magnify.events;

public class BuyProEvent {

    private boolean notifySource;

    /**
     * @param notifySource whether the source should be notified
     */
    public BuyProEvent(boolean notifySource) {
        this.notifySource = notifySource;
    }

    public boolean isNotifySource() {
        return this.notifySource;
    }

    @Override
    public String toString() {
        return "BuyProEvent{notifySource=" + notifySource + '}';
    }
}
