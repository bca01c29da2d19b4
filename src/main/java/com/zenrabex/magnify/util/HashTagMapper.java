/*
 * Mapping step of RemoteTagConfig.loadTags: turns each tag into "#tag " through
 * RemoteTagConfig.hashTag, so "food" becomes "#food ".
 */
package com.zenrabex.magnify.util;

final class HashTagMapper implements rx.functions.Func1 {
    private static final HashTagMapper INSTANCE = new HashTagMapper();

    private HashTagMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object value) {
        return RemoteTagConfig.hashTag((String) value);
    }
}
