/*
 * Hands an API response unchanged to LaunchActivity.applyLicenseResponse on the activity given at
 * creation; unlike the sku and tag result listeners, it binds no extra value.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

final class LaunchResultListener implements ApiRepository.ResultCallback {

    private final LaunchActivity activity;

    private LaunchResultListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new callback per call.
     */
    public static ApiRepository.ResultCallback create(LaunchActivity activity) {
        return new LaunchResultListener(activity);
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        activity.applyLicenseResponse(apiResponse);
    }
}
