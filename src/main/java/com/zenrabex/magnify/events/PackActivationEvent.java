/*
 * Carries a pack activation status string that is set at construction and only read afterwards;
 * toString wraps the value in quotes for logging.
 */
package com.zenrabex.magnify.events;

public class PackActivationEvent {

    private String activationStatus;

    /**
     * @param activationStatus status of the pack activation
     */
    public PackActivationEvent(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String getActivationStatus() {
        return this.activationStatus;
    }

    @Override
    public String toString() {
        return "PackActivationEvent{activationStatus='" + activationStatus + '\'' + '}';
    }
}
