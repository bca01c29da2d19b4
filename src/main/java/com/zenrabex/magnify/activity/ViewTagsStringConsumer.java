package com.zenrabex.magnify.activity;

import d.c.b_2;

/**
 * Copies the given value to the clipboard; a non-String argument throws ClassCastException at the
 * cast.
 */
final class ViewTagsStringConsumer implements b_2 {

    private final ViewTagsActivity activity;

    private ViewTagsStringConsumer(ViewTagsActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(ViewTagsActivity activity) {
        return new ViewTagsStringConsumer(activity);
    }

    @Override
    public void a(Object t) {
        activity.copyToClipboard((String) t);
    }
}
