/*
 * Wraps LaunchActivity.showBuyProDialog as a Runnable; running it opens the dialog on the bound
 * activity.
 */
package com.zenrabex.magnify.activity;

final class LaunchBuyProRunnable implements Runnable {

    private final LaunchActivity activity;

    private LaunchBuyProRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new Runnable per call.
     */
    public static Runnable create(LaunchActivity activity) {
        return new LaunchBuyProRunnable(activity);
    }

    @Override
    public void run() {
        activity.showBuyProDialog();
    }
}
