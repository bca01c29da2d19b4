package com.zenrabex.magnify.activity;

import android.net.Uri;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.callbacks.ApiRepository;

/**
 * Binds the start time and uri at creation, so each response is reported with the values of the
 * request it was created for, passed unchanged.
 */
final class AutoSuggestResultListener implements ApiRepository.ResultCallback {

    private final AutoSuggestActivity activity;
    private final long analysisStart;
    private final Uri uri;

    private AutoSuggestResultListener(AutoSuggestActivity activity, long analysisStart, Uri uri) {
        this.activity = activity;
        this.analysisStart = analysisStart;
        this.uri = uri;
    }

    public static ApiRepository.ResultCallback create(AutoSuggestActivity activity, long analysisStart, Uri uri) {
        return new AutoSuggestResultListener(activity, analysisStart, uri);
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        activity.onAnalysisResult(analysisStart, uri, apiResponse);
    }
}
