package com.zenrabex.magnify.events;

/**
 * Asks for the tags of the selected categories, picked with the given strategy and limit.
 */
public class GetSelectedTagsEvent {

    private int offset;
    private int limit;

    /**
     * @param offset pick strategy: where in each category the tags are taken from
     * @param limit number of tags to take from each category
     */
    public GetSelectedTagsEvent(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLimit() {
        return this.limit;
    }
}
