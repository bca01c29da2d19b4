/*
 * When a tag is ready, passes it to LaunchActivity.copyTagsToClipboard on the activity given at
 * creation.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

final class LaunchCopyTagsListener implements RemoteTagConfig.TagCallback {

    private final LaunchActivity activity;

    private LaunchCopyTagsListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new callback for that activity.
     */
    public static RemoteTagConfig.TagCallback create(LaunchActivity activity) {
        return new LaunchCopyTagsListener(activity);
    }

    @Override
    public void onTagReady(String tag) {
        activity.copyTagsToClipboard(tag);
    }
}
