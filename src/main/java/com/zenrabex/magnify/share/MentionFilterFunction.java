/*
 * Stateless singleton RxJava filter predicate. It casts each description word to String and keeps
 * it only when MetadataFetchTask.isMention finds a leading @.
 */
package com.zenrabex.magnify.share;

import rx.functions.Func1;

final class MentionFilterFunction implements Func1 {

    private static final MentionFilterFunction INSTANCE = new MentionFilterFunction();

    private MentionFilterFunction() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p0) {
        return SharePreviewLoader.MetadataFetchTask.isMention(
                (String)p0
        );
    }

}
