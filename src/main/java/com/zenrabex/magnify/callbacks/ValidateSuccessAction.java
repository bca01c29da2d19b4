/*
 * Adapts an RxJava success callback for purchase validation. The emitted item is cast to
 * ApiResponse and passed unchanged to the stored callback.
 */
package com.zenrabex.magnify.callbacks;

import com.zenrabex.magnify.api.ApiResponse;

final class ValidateSuccessAction implements rx.functions.Action1 {

    private final ApiRepository.ResultCallback callback;

    private ValidateSuccessAction(ApiRepository.ResultCallback callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ApiRepository.ResultCallback callback) {
        return new ValidateSuccessAction(callback);
    }

    @Override
    public void call(Object o) {
        // Type casting is required because Lambda outside gets Object
        callback.onResult((ApiResponse) o);
    }
}
