/*
 * Final step of RemoteTagConfig.loadTags: it receives the single reduced tag string from the Rx
 * chain and hands it to the caller's TagCallback. The cast expects a String value.
 */
package com.zenrabex.magnify.util;

final class CallbackConsumer implements rx.functions.Action1 {
    private final RemoteTagConfig.TagCallback callback;

    private CallbackConsumer(final RemoteTagConfig.TagCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(final RemoteTagConfig.TagCallback callback) {
        return new CallbackConsumer(callback);
    }

    @Override
    public void call(final Object value) {
        callback.onTagReady((String) value);
    }
}
