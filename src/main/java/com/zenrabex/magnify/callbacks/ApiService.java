/*
 * Declares the four server endpoints for Retrofit, each a POST that returns an RxJava Observable
 * of the parsed response. Three send form-encoded fields; photo analysis sends a multipart body
 * holding the image and the order id.
 */
package com.zenrabex.magnify.callbacks;

import retrofit2.http.POST;
import retrofit2.http.Part;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.api.AutoSuggestResponse;
import com.zenrabex.magnify.api.RegisterOrderResponse;

public interface ApiService {

    @retrofit2.http.FormUrlEncoded
    @POST(value = "/order/register")
    rx.Observable<RegisterOrderResponse> registerOrder(@retrofit2.http.Field(value = "orderId") String orderId);

    @retrofit2.http.Multipart
    @POST(value = "/photos/analyze")
    rx.Observable<AutoSuggestResponse> analyzePhoto(@Part(value = "image\"; filename=\"cover.jpg\" ") FileRequestBody file, @Part(value = "orderId") String orderId);

    @retrofit2.http.FormUrlEncoded
    @POST(value = "/purchase/validate")
    rx.Observable<ApiResponse> validatePurchase(@retrofit2.http.Field(value = "packageName") String packageName, @retrofit2.http.Field(value = "sku") String sku, @retrofit2.http.Field(value = "purchaseToken") String purchaseToken);

    /**
     * Sends the same purchase fields as validatePurchase, plus the two order ids.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "/order/apply-pack")
    rx.Observable<ApiResponse> applyPack(@retrofit2.http.Field(value = "proOrderId") String proOrderId,
                                 @retrofit2.http.Field(value = "packOrderId") String packOrderId,
                                 @retrofit2.http.Field(value = "packageName") String packageName,
                                 @retrofit2.http.Field(value = "sku") String sku,
                                 @retrofit2.http.Field(value = "purchaseToken") String purchaseToken);
}
