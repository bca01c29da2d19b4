/*
 * Passes each String item from an Rx stream to ViewTagsActivity.copyToClipboard on the activity
 * given at creation.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class ViewTagsStringConsumer implements Action1 {

    private final ViewTagsActivity activity;

    private ViewTagsStringConsumer(ViewTagsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ViewTagsActivity activity) {
        return new ViewTagsStringConsumer(activity);
    }

    /**
     * Items must be Strings or null to pass the cast.
     */
    @Override
    public void call(Object t) {
        activity.copyToClipboard((String) t);
    }
}
