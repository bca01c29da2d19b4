package com.zenrabex.magnify.util;

final class HashTagMapper implements d.c.e {
    private static final HashTagMapper INSTANCE = new HashTagMapper();

    private HashTagMapper() {
    }

    public static d.c.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object value) {
        // Every value must be a String, or the cast throws.
        return RemoteTagConfig.hashTag((String) value);
    }
}
