/*
 * Delivers an API response to LaunchActivity.onPackVerified together with the sku string bound at
 * creation, so each response is matched to the sku its request was made for.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

final class LaunchNamedResultListener implements ApiRepository.ResultCallback {

    private final LaunchActivity activity;
    private final String sku;

    private LaunchNamedResultListener(LaunchActivity activity, String sku) {
        this.activity = activity;
        this.sku = sku;
    }

    /**
     * A new instance per call, since each holds its own sku.
     */
    public static ApiRepository.ResultCallback create(LaunchActivity activity, String sku) {
        return new LaunchNamedResultListener(activity, sku);
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        activity.onPackVerified(sku, apiResponse);
    }
}
