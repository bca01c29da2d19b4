package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.util.RemoteTagConfig;

/**
 * Unlike LaunchCopyTagsListener, a ready tag is handed to openInstagram here rather than copied to
 * the clipboard.
 */
final class AutoSuggestSearchListener implements RemoteTagConfig.TagCallback {

    private final AutoSuggestActivity activity;

    private AutoSuggestSearchListener(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    public static RemoteTagConfig.TagCallback create(AutoSuggestActivity activity) {
        return new AutoSuggestSearchListener(activity);
    }

    @Override
    public void onTagReady(String tag) {
        activity.openInstagram(tag);
    }
}
