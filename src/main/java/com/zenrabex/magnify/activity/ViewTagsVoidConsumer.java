package com.zenrabex.magnify.activity;

import d.c.b_2;

final class ViewTagsVoidConsumer implements b_2 {

    private final ViewTagsActivity activity;

    private ViewTagsVoidConsumer(ViewTagsActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(ViewTagsActivity activity) {
        return new ViewTagsVoidConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; other arguments throw
        // ClassCastException.
        activity.copyTags((Void) t);
    }
}
