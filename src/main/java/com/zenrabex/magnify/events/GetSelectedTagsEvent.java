package com.zenrabex.magnify.events;

/**
 * Asks for the tags of the selected categories, picked with the given strategy and limit.
 */
public class GetSelectedTagsEvent {

    private int pickStrategy;
    private int limit;

    /**
     * @param pickStrategy pick strategy: where in each category the tags are taken from
     * @param limit number of tags to take from each category
     */
    public GetSelectedTagsEvent(int pickStrategy, int limit) {
        this.pickStrategy = pickStrategy;
        this.limit = limit;
    }

    public int getPickStrategy() {
        return this.pickStrategy;
    }

    public int getLimit() {
        return this.limit;
    }
}
