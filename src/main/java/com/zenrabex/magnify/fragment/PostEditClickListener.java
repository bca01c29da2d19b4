package com.zenrabex.magnify.fragment;

import com.zenrabex.magnify.adapter.ScheduledPostsRecyclerViewAdapter;
import com.zenrabex.magnify.model.Post;

/**
 * Click listener for the scheduled-posts adapter that hands each tapped post to
 * ScheduledPostsFragment.openEditPost. The constructor is private, so create is the only way to
 * build one, and each listener keeps a reference to its fragment.
 */
final class PostEditClickListener implements ScheduledPostsRecyclerViewAdapter.OnPostClickListener {

    private final ScheduledPostsFragment fragment;

    private PostEditClickListener(ScheduledPostsFragment fragment) {
        this.fragment = fragment;
    }

    public static ScheduledPostsRecyclerViewAdapter.OnPostClickListener create(ScheduledPostsFragment fragment) {
        return new PostEditClickListener(fragment);
    }

    @Override
    public void onPostClick(Post post) {
        this.fragment.openEditPost(
                post
        );
    }

}
