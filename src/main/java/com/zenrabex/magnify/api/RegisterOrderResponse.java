/*
 * Reply to order registration: the inherited status fields plus the available_calls and used_calls
 * counts. Its toString prints only the two counts.
 */
package com.zenrabex.magnify.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterOrderResponse extends ApiResponse {
    /**
     * These boxed Longs stay null when the reply omits the key, so callers must check them before
     * unboxing.
     */
    @SerializedName("available_calls")
    @Expose
    private Long availableCalls;

    @SerializedName("used_calls")
    @Expose
    private Long usedCalls;

    public Long getAvailableCalls() {
        return availableCalls;
    }

    public Long getUsedCalls() {
        return usedCalls;
    }

    @Override
    public String toString() {
        return "RegisterOrderResponse{" +
                "availableCalls=" + availableCalls +
                ", usedCalls=" + usedCalls +
                '}';
    }
}
