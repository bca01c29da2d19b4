/*
 * A stateless Rx mapping function, shared as one instance, that applies ViewTagsActivity.hashtag
 * to each String item.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Func1;

final class ViewTagsHashtagMapper implements Func1 {

    private static final ViewTagsHashtagMapper INSTANCE = new ViewTagsHashtagMapper();

    private ViewTagsHashtagMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Items must be Strings or null; anything else fails the cast.
     */
    @Override
    public Object call(Object t) {
        return ViewTagsActivity.hashtag((String) t);
    }
}
