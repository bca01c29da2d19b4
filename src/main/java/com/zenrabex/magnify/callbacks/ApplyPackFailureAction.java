/*
 * Adapts an RxJava error callback for the apply-pack request. It forwards the Throwable to
 * ApiRepository.onApplyPackError, which answers the callback with a null result.
 */
package com.zenrabex.magnify.callbacks;

final class ApplyPackFailureAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private ApplyPackFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new ApplyPackFailureAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onApplyPackError(callback, (Throwable) o);
    }
}
