package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Unlike LaunchCopyTagsListener, a ready tag is handed to openInstagram here rather than copied to
 * the clipboard.
 */
final class AutoSuggestOpenInstagramListener implements RemoteTagConfig.TagCallback {

    private final AutoSuggestActivity activity;

    private AutoSuggestOpenInstagramListener(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    public static RemoteTagConfig.TagCallback create(AutoSuggestActivity activity) {
        return new AutoSuggestOpenInstagramListener(activity);
    }

    @Override
    public void onTagReady(String tag) {
        activity.openInstagram(tag);
    }
}
