/*
 * Adapts an RxJava error callback for the photo analysis request. It hands the Throwable to
 * ApiRepository.onAnalyzeError, which answers the callback with a null result.
 */
package com.zenrabex.magnify.callbacks;

final class AnalysisFailureAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private AnalysisFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new AnalysisFailureAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onAnalyzeError(callback, (Throwable) o);
    }
}
