package com.zenrabex.magnify.activity;

import d.c.b_2;

final class AutoSuggestVoidConsumer implements b_2 {

    private final AutoSuggestActivity activity;

    private AutoSuggestVoidConsumer(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(AutoSuggestActivity activity) {
        return new AutoSuggestVoidConsumer(activity);
    }

    @Override
    public void a(Object t) {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException.
        activity.onDoneClicked((Void) t);
    }
}
