/*
 * Wraps a call of LaunchActivity.consumePurchase with a tag fixed at creation, so that step can be
 * run later as a Runnable.
 */
package com.zenrabex.magnify.activity;

final class LaunchTaggedRunnable implements Runnable {

    private final LaunchActivity activity;
    private final String tag;

    private LaunchTaggedRunnable(LaunchActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static Runnable create(LaunchActivity activity, String tag) {
        return new LaunchTaggedRunnable(activity, tag);
    }

    @Override
    public void run() {
        activity.consumePurchase(tag);
    }

}
