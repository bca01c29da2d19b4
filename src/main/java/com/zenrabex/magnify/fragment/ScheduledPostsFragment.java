/*
 * Lists the posts saved in the local Realm store, sorted by Post's own ordering, and shows an
 * empty-state layout when there are none. The views and store are set up in onCreateView, and the
 * list and adapter in onActivityCreated. After that, EventBus events for added, updated and
 * removed posts edit the same list the adapter shows, then call notifyDataSetChanged. The fragment
 * is registered on the bus from onAttach until onDetach. Tapping a post opens it in
 * EditPostActivity through PostEditClickListener.
 */
package com.zenrabex.magnify.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.activity.EditPostActivity;
import com.zenrabex.magnify.adapter.ScheduledPostsRecyclerViewAdapter;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.events.SavedPostAddedEvent;
import com.zenrabex.magnify.events.SavedPostRemovedEvent;
import com.zenrabex.magnify.events.SavedPostUpdatedEvent;
import com.zenrabex.magnify.model.Post;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduledPostsFragment extends Fragment {
    @BindView(R.id.postsRecyclerView)
    RecyclerView mPostsRecyclerView;

    @BindView(R.id.noPostsLayout)
    RelativeLayout mNoPostsLayout;

    @BindView(R.id.noPostsImage)
    ImageView mNoPostsImage;

    /**
     * This is the same list instance the adapter holds, so the in-place edits below show up after
     * notifyDataSetChanged.
     */
    private List<Post> posts;
    private ScheduledPostsRecyclerViewAdapter adapter;
    private RealmContentStore postStore;

    public ScheduledPostsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheduled_posts, container, false);
        ButterKnife.bind(this, rootView);

        postStore = new RealmContentStore(getContext());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // postStore was set in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        posts = postStore.getPosts();
        Collections.sort(posts);

        if(posts.size() == 0) {
            mNoPostsLayout.setVisibility(View.VISIBLE);
        } else {
            mNoPostsLayout.setVisibility(View.GONE);
        }

        mPostsRecyclerView.setHasFixedSize(true);
        mPostsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ScheduledPostsRecyclerViewAdapter(getContext(), posts, PostEditClickListener.create(this));
        mPostsRecyclerView.setAdapter(adapter);
    }

    /**
     * Package-private so that PostEditClickListener can call it. It sends the post with
     * is_in_edit_mode set to true.
     */
    final void openEditPost(Post post) {
        Intent i = new Intent(getActivity(), EditPostActivity.class);
        i.putExtra("post", post);
        i.putExtra("is_in_edit_mode", true);
        startActivity(i);
    }

    /**
     * EventBus.register throws if this subscriber is already registered, hence the isRegistered
     * check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Register event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        // Unregister event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetach();
    }

    /**
     * Adding at the front and then sorting places the post by Post's ordering, not at the top.
     */
    private void addPost(Post post) {
        posts.add(0, post);
        Collections.sort(posts);
        adapter.notifyDataSetChanged();
        if(mNoPostsLayout.getVisibility() == View.VISIBLE) {
            mNoPostsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The post must already be in the list, matched by Post.equals: otherwise indexOf gives -1 and
     * remove(-1) throws. Replacing at the same index puts the new data in place before the
     * re-sort.
     */
    private void updatePost(Post post) {
        int index = posts.indexOf(post);
        posts.remove(index);
        posts.add(index, post);
        Collections.sort(posts);
        adapter.notifyDataSetChanged();
    }

    /**
     * remove(Object) matches by equals and leaves the list unchanged when the post is absent.
     */
    private void removePost(Post post) {
        posts.remove(post);
        adapter.notifyDataSetChanged();
        if(posts.size() == 0) {
            mNoPostsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These subscribers use EventBus's default posting thread mode, so they run on whatever thread
     * posted the event.
     */
    @Subscribe
    public void onSavedPostAddedEvent(SavedPostAddedEvent event) {
        addPost(event.getPost());
    }

    @Subscribe
    public void onSavedPostUpdatedEvent(SavedPostUpdatedEvent event) {
        updatePost(event.getPost());
    }

    @Subscribe
    public void onSavedPostRemovedEvent(SavedPostRemovedEvent event) {
        removePost(event.getPost());
    }
}
