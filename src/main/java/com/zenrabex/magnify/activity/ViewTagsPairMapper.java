/*
 * A stateless, shared Rx two-argument function that combines two String values with
 * ViewTagsActivity.concatTags, in the order t then u.
 */
package com.zenrabex.magnify.activity;

import rx.functions.Func2;

final class ViewTagsPairMapper implements Func2 {

    private static final ViewTagsPairMapper INSTANCE = new ViewTagsPairMapper();

    private ViewTagsPairMapper() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t, Object u) {
        return ViewTagsActivity.concatTags((String) t, (String) u);
    }
}
