package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Post;

/**
 * Wraps the post removed from the saved list. The reference is stored as given.
 */
public class SavedPostRemovedEvent {

    private Post post;

    /**
     * @param post post to be removed from the saved posts list
     */
    public SavedPostRemovedEvent(Post post) {
        this.post = post;
    }

    public Post getPost() {
        return this.post;
    }

    @Override
    public String toString() {
        return "SavedPostRemovedEvent{post=" + post + '}';
    }
}
