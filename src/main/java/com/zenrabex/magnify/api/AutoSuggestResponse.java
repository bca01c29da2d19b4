/*
 * Reply of the tag auto-suggest call. It holds the inherited status fields plus the suggested_tags
 * list, and its toString prints all four.
 */
package com.zenrabex.magnify.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestResponse extends ApiResponse {
    /**
     * Starts empty, so a reply without suggested_tags gives an empty list rather than null. Gson
     * builds the object through the implicit no-arg constructor, which runs this initializer.
     */
    @SerializedName("suggested_tags")
    @Expose
    private List<String> suggestedTags = new ArrayList<>();

    public List<String> getSuggestedTags() {
        return suggestedTags;
    }

    public void setSuggestedTags(List<String> suggestedTags) {
        this.suggestedTags = suggestedTags;
    }

    @Override
    public String toString() {
        return "AutoSuggestResponse{" +
                "status='" + status + '\'' +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", suggestedTags=" + suggestedTags +
                '}';
    }
}
