package com.zenrabex.magnify.activity;

import d.c.e;

/**
 * Holds no state, so one shared instance applies hashtag to each String it is given.
 */
final class ViewTagsCodeMapper implements e {

    private static final ViewTagsCodeMapper INSTANCE = new ViewTagsCodeMapper();

    private ViewTagsCodeMapper() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object t) {
        return ViewTagsActivity.hashtag((String) t);
    }
}
