/*
 * Passes each add-tags click event from an Rx stream to LaunchActivity.onAddTagsClicked.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class LaunchAddTagsClickConsumer implements Action1 {

    private final LaunchActivity activity;

    private LaunchAddTagsClickConsumer(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new LaunchAddTagsClickConsumer(activity);
    }

    /**
     * The Void cast accepts only null or a Void value.
     */
    @Override
    public void call(Object t) {
        activity.onAddTagsClicked((Void) t);
    }
}
