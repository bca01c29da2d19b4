/*
 * Routes each done-click event from an Rx stream to AutoSuggestActivity.onDoneClicked.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Action1;

final class AutoSuggestDoneClickConsumer implements Action1 {

    private final AutoSuggestActivity activity;

    private AutoSuggestDoneClickConsumer(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AutoSuggestActivity activity) {
        return new AutoSuggestDoneClickConsumer(activity);
    }

    /**
     * The cast lets through only null or a Void; any other emitted object throws
     * ClassCastException.
     */
    @Override
    public void call(Object t) {
        activity.onDoneClicked((Void) t);
    }
}
