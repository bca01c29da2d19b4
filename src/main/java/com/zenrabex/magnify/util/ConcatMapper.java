package com.zenrabex.magnify.util;

final class ConcatMapper implements d.c.f {
    private static final ConcatMapper INSTANCE = new ConcatMapper();

    private ConcatMapper() {
    }

    public static d.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object value, final Object next) {
        // Both values must be Strings. They are joined in order without a separator.
        return RemoteTagConfig.concatenate((String) value, (String) next);
    }
}
