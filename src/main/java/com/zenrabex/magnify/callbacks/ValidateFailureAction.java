/*
 * Adapts an RxJava error callback for purchase validation. It forwards the Throwable to
 * ApiRepository.onValidateError, which answers the callback with a null result.
 */
package com.zenrabex.magnify.callbacks;

final class ValidateFailureAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private ValidateFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new ValidateFailureAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onValidateError(callback, (Throwable) o);
    }
}
