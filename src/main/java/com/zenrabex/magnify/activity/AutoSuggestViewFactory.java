package com.zenrabex.magnify.activity;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * ViewSwitcher asks for its child views through makeView, so createStatusView must return a fresh
 * view each call.
 */
final class AutoSuggestViewFactory implements ViewSwitcher.ViewFactory {

    private final AutoSuggestActivity activity;

    private AutoSuggestViewFactory(AutoSuggestActivity activity) {
        this.activity = activity;
    }

    public static ViewSwitcher.ViewFactory create(AutoSuggestActivity activity) {
        return new AutoSuggestViewFactory(activity);
    }

    @Override
    public View makeView() {
        return activity.createStatusView();
    }

}
