/*
 * Carries a pro activation status string that is set at construction and only read afterwards;
 * toString wraps the value in quotes for logging.
 */
package com.zenrabex.magnify.events;

public class ProActivationEvent {

    private String activationStatus;

    /**
     * @param activationStatus status of the pro activation
     */
    public ProActivationEvent(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String getActivationStatus() {
        return this.activationStatus;
    }

    @Override
    public String toString() {
        return "ProActivationEvent{activationStatus='" + activationStatus + '\'' + '}';
    }
}
