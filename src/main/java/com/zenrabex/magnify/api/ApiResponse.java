/*
 * Gson model of the fields every API reply shares: status, error_code and message, each exposed
 * for Gson. AutoSuggestResponse and RegisterOrderResponse extend it with fields for their own
 * calls.
 */
package com.zenrabex.magnify.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Boxed so it stays null when a reply has no error_code.
     */
    @SerializedName("error_code")
    @Expose
    public Integer errorCode;

    @SerializedName("message")
    @Expose
    public String message;

    public String getStatus() {
        return status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "status='" + status + '\'' +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                '}';
    }
}
