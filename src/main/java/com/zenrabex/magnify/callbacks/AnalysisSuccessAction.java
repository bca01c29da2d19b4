/*
 * Adapts an RxJava success callback for the photo analysis request. The emitted item is cast to
 * AutoSuggestResponse and passed unchanged to the stored callback.
 */
package com.zenrabex.magnify.callbacks;

import com.zenrabex.magnify.api.AutoSuggestResponse;

final class AnalysisSuccessAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private AnalysisSuccessAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new AnalysisSuccessAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        callback.onResult((AutoSuggestResponse) o);
    }
}
