/*
 * Sends each copy click event from an Rx stream to ViewTagsActivity.copyTags.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class ViewTagsCopyClickConsumer implements Action1 {

    private final ViewTagsActivity activity;

    private ViewTagsCopyClickConsumer(ViewTagsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ViewTagsActivity activity) {
        return new ViewTagsCopyClickConsumer(activity);
    }

    /**
     * The Void cast passes only null or a Void value.
     */
    @Override
    public void call(Object t) {
        activity.copyTags((Void) t);
    }
}
