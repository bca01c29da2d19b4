/*
 * Reducer for RemoteTagConfig.loadTags: joins the running tag string with the next one through
 * RemoteTagConfig.concatenate, so "#a " and "#b " become "#a #b ".
 */
package com.zenrabex.magnify.util;

final class ConcatMapper implements rx.functions.Func2 {
    private static final ConcatMapper INSTANCE = new ConcatMapper();

    private ConcatMapper() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object value, final Object next) {
        return RemoteTagConfig.concatenate((String) value, (String) next);
    }
}
