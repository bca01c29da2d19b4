package com.zenrabex.magnify.util;

final class CallbackConsumer implements d.c.b_2 {
    private final RemoteTagConfig.TagCallback callback;

    private CallbackConsumer(final RemoteTagConfig.TagCallback callback) {
        this.callback = callback;
    }

    public static d.c.b_2 create(final RemoteTagConfig.TagCallback callback) {
        return new CallbackConsumer(callback);
    }

    @Override
    public void a(final Object value) {
        // Hands the final concatenated string to the callback. The value must be a String.
        callback.onTagReady((String) value);
    }
}
