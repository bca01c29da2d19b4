package com.zenrabex.magnify.callbacks;

import c.c.o;
import c.c.q;

import com.zenrabex.magnify.api.ApiResponse;
import com.zenrabex.magnify.api.AutoSuggestResponse;
import com.zenrabex.magnify.api.RegisterOrderResponse;

/**
 * Field names in the annotations are sent as written, so renaming a Java parameter is harmless but
 * changing a quoted name is not.
 */
public interface ApiService {

    @c.c.e
    @o(a = "/order/register")
    d.c_2<RegisterOrderResponse> registerOrder(@c.c.c_2(a = "orderId") String orderId);

    /**
     * The image name string embeds escaped quotes and a fixed cover.jpg filename. Keep the escapes
     * intact when editing it.
     */
    @c.c.l
    @o(a = "/photos/analyze")
    d.c_2<AutoSuggestResponse> analyzePhoto(@q(a = "image\"; filename=\"cover.jpg\" ") FileRequestBody file, @q(a = "orderId") String orderId);

    @c.c.e
    @o(a = "/purchase/validate")
    d.c_2<ApiResponse> validatePurchase(@c.c.c_2(a = "packageName") String packageName, @c.c.c_2(a = "sku") String sku, @c.c.c_2(a = "purchaseToken") String purchaseToken);

    @c.c.e
    @o(a = "/order/apply-pack")
    d.c_2<ApiResponse> applyPack(@c.c.c_2(a = "proOrderId") String proOrderId,
                                 @c.c.c_2(a = "packOrderId") String packOrderId,
                                 @c.c.c_2(a = "packageName") String packageName,
                                 @c.c.c_2(a = "sku") String sku,
                                 @c.c.c_2(a = "purchaseToken") String purchaseToken);
}
