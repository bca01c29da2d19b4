/*
 * RxJava action subscribed to the filtered description words. It casts each emitted mention to
 * String and passes it to setAuthor on the task that subscribed it.
 */
package com.zenrabex.magnify.share;

import rx.functions.Action1;

final class SetAuthorAction implements Action1 {

    private final SharePreviewLoader.MetadataFetchTask task;

    private SetAuthorAction(SharePreviewLoader.MetadataFetchTask task) {
        this.task = task;
    }

    public static Action1 of(SharePreviewLoader.MetadataFetchTask task) {
        return new SetAuthorAction(task);
    }

    @Override
    public void call(Object p0) {
        this.task.setAuthor(
                (String)p0
        );
    }

}
