/*
 * Holds the Post given at construction, stored as given, for subscribers to read through getPost;
 * toString embeds Post's own text.
 */
package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Post;

public class SavedPostUpdatedEvent {

    private Post post;

    /**
     * @param post an updated post
     */
    public SavedPostUpdatedEvent(Post post) {
        this.post = post;
    }

    public Post getPost() {
        return this.post;
    }

    @Override
    public String toString() {
        return "SavedPostUpdatedEvent{post=" + post + '}';
    }
}
