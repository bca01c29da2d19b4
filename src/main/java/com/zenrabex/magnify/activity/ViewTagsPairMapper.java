package com.zenrabex.magnify.activity;

import d.c.f;

/**
 * Holds no state; both arguments must be Strings or null, or the cast throws.
 */
final class ViewTagsPairMapper implements f {

    private static final ViewTagsPairMapper INSTANCE = new ViewTagsPairMapper();

    private ViewTagsPairMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object t, Object u) {
        return ViewTagsActivity.concatTags((String) t, (String) u);
    }
}
