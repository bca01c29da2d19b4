/*
 * Adapts an RxJava error callback for order registration. It forwards the Throwable to
 * ApiRepository.onRegisterError, which answers the callback with a null result.
 */
package com.zenrabex.magnify.callbacks;

final class RegisterOrderFailureAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private RegisterOrderFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new RegisterOrderFailureAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onRegisterError(callback, (Throwable) o);
    }
}
