/*
 * Runs each server request through an RxJava chain that performs the network call on the io
 * scheduler and delivers the outcome on the Android main thread. Each public method subscribes a
 * success action and a failure action built from the same ResultCallback. The failure actions call
 * back into the static error methods here. Each of those reports a null result and drops the
 * Throwable, so null is the only failure signal callers see.
 */
package com.zenrabex.magnify.callbacks;

import com.zenrabex.magnify.api.ApiResponse;

import java.io.File;

public class ApiRepository {
    private ApiService service;

    public ApiRepository() {
        // Each new ApiRepository builds its own Retrofit client, because createService constructs
        // a fresh one on every call.
        service = ServiceFactory.createService();
    }

    /**
     * Success delivers a RegisterOrderResponse. Failure goes through RegisterOrderFailureAction to
     * onRegisterError.
     */
    public void registerOrder(String orderId, final ResultCallback callback) {
        service.registerOrder(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(OrderSuccessAction.create(callback), RegisterOrderFailureAction.create(callback));
    }

    // A failed request is reported as a null result
    static void onRegisterError(ResultCallback callback, Throwable throwable) {
        callback.onResult(null);
    }

    public void analyzePhoto(File file, String orderId, final ResultCallback callback) {
        // No progress listener is given, so the body's progress updates reach no one.
        FileRequestBody requestBody = new FileRequestBody(file, null);

        service.analyzePhoto(requestBody, orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AnalysisSuccessAction.create(callback), AnalysisFailureAction.create(callback));
    }

    static void onAnalyzeError(ResultCallback callback, Throwable throwable) {
        // Package-private so the failure action classes in this package can reach it.
        callback.onResult(null);
    }

    public void validatePurchase(String packageName, String sku, String purchaseToken, final ResultCallback callback) {
        service.validatePurchase(packageName, sku, purchaseToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ValidateSuccessAction.create(callback), ValidateFailureAction.create(callback));
    }

    static void onValidateError(ResultCallback callback, Throwable throwable) {
        callback.onResult(null);
    }

    public void applyPack(String proOrderId, String packOrderId, String packageName, String sku, String purchaseToken, final ResultCallback callback) {
        // Failures go through ApplyPackFailureAction, which routes to onApplyPackError.
        service.applyPack(proOrderId, packOrderId, packageName, sku, purchaseToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ApplyPackSuccessAction.create(callback), ApplyPackFailureAction.create(callback));
    }

    static void onApplyPackError(ResultCallback callback, Throwable throwable) {
        callback.onResult(null);
    }

    /**
     * Every endpoint reports through this one type. Callers must cast the result to the subtype
     * their request produces, for example AutoSuggestResponse for analyzePhoto.
     */
    public interface ResultCallback {
        void onResult(ApiResponse result);
    }
}
