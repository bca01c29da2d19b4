package com.zenrabex.magnify.events;

/**
 * Carries the SKU of the chosen pack and whether the sender wants to be notified.
 */
public class BuyPackEvent {

    private String packSku;
    private boolean notifySource;

    /**
     * @param packSku SKU of the selected pack
     * @param notifySource whether the source should be notified
     */
    public BuyPackEvent(String packSku, boolean notifySource) {
        this.packSku = packSku;
        this.notifySource = notifySource;
    }

    public String getPackSku() {
        return this.packSku;
    }

    public boolean isNotifySource() {
        return this.notifySource;
    }

    @Override
    public String toString() {
        return "BuyPackEvent{packSku='" + packSku + '\'' + ", notifySource=" + notifySource + '}';
    }
}
