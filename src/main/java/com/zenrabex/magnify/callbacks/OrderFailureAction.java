package com.zenrabex.magnify.callbacks;

/**
 * Serves as the failure handler for applyPack. The Throwable goes to onApplyPackError, which
 * reports null to the callback.
 */
final class OrderFailureAction implements d.c.b_2 {

    private final ApiRepository.ResultCallback callback;

    private OrderFailureAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static d.c.b_2 create(ApiRepository.ResultCallback callback) {
        return new OrderFailureAction(callback);
    }

    @Override
    public void a(Object o) {
        // Type casting is required because Lambda outside gets Object
        ApiRepository.onApplyPackError(callback, (Throwable) o);
    }
}
