/*
 * Delivers an API response to LaunchActivity.handleSubscriptionResponse along with the tag string
 * bound at creation, so each response is reported with the tag of the request it belongs to.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

final class LaunchTagSaveListener implements ApiRepository.ResultCallback {

    private final LaunchActivity activity;
    private final String tag;

    private LaunchTagSaveListener(LaunchActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Each call builds a new instance holding its own tag.
     */
    public static ApiRepository.ResultCallback create(LaunchActivity activity, String tag) {
        return new LaunchTagSaveListener(activity, tag);
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        activity.handleSubscriptionResponse(tag, apiResponse);
    }
}
