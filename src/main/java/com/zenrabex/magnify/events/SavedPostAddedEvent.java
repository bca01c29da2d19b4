package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Post;

/**
 * Wraps the newly saved post. The reference is stored as given.
 */
public class SavedPostAddedEvent {

    private Post post;

    /**
     * @param post the Post item for it to be added
     */
    public SavedPostAddedEvent(Post post) {
        this.post = post;
    }

    public Post getPost() {
        return this.post;
    }

    @Override
    public String toString() {
        return "SavedPostAddedEvent{post=" + post + '}';
    }
}
