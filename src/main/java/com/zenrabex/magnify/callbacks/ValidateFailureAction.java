package com.zenrabex.magnify.callbacks;

/**
 * Failure handler for validatePurchase. The Throwable goes to onValidateError, which reports null
 * to the callback.
 */
final class ValidateFailureAction implements d.c.b_2 {

    private final ApiRepository.ResultCallback callback;

    private ValidateFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static d.c.b_2 create(ApiRepository.ResultCallback callback) {
        return new ValidateFailureAction(callback);
    }

    @Override
    public void a(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onValidateError(callback, (Throwable) o);
    }
}
