/*
 * Adapts an RxJava success callback for order registration. The emitted item is cast to
 * RegisterOrderResponse and passed unchanged to the stored callback.
 */
package com.zenrabex.magnify.callbacks;

import com.zenrabex.magnify.api.RegisterOrderResponse;

final class OrderSuccessAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private OrderSuccessAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new OrderSuccessAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        callback.onResult((RegisterOrderResponse) o);
    }
}
