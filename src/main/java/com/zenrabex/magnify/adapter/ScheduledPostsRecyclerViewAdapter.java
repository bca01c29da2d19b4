/*
 * Lists scheduled posts, one row per Post, showing its image, its scheduled time of day and its
 * day of month. Rows are inflated from single_item_scheduled_post and filled in onBindViewHolder.
 * Each row view reports taps back to the adapter, which finds the post by the row's position and
 * passes it to the listener.
 */
package com.zenrabex.magnify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.util.DateUtil;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.List;

public class ScheduledPostsRecyclerViewAdapter extends RecyclerView.Adapter<ScheduledPostsRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private OnPostClickListener listener;
    private List<Post> posts;

    public ScheduledPostsRecyclerViewAdapter(Context context, List<Post> posts, OnPostClickListener listener) {

        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.single_item_scheduled_post, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Post post = posts.get(position);

        // Glide loads the image from the post's path asynchronously; because Glide ties the
        // request to the target view, binding a recycled holder replaces that view's earlier
        // pending load.
        Glide.with(context)
                .load(post.getImagePath())
                .into(holder.postImage);

        // Both labels are formatted from the same scheduled time, one as a time-of-day string and
        // one as a day-of-month string.
        String time = DateUtil.formatTime(post.getScheduledTime(), false);
        holder.postTime.setText(time);
        String dayOfMonth = DateUtil.formatDayOfMonth(post.getScheduledTime());
        holder.postDate.setText(dayOfMonth);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onClick(View view) {

        RecyclerView parent = (RecyclerView) view.getParent();
        int position = parent.getChildLayoutPosition(view);

        // listener is used with no null check, so it must be non-null whenever rows can be tapped.
        listener.onPostClick(posts.get(position));
    }

    public interface OnPostClickListener {

        void onPostClick(Post post);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.postTime)
        MontserratTextView postTime;
        @BindView(R.id.postDate)
        MontserratTextView postDate;
        @BindView(R.id.postImage)
        ImageView postImage;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(ScheduledPostsRecyclerViewAdapter.this);
        }
    }
}
