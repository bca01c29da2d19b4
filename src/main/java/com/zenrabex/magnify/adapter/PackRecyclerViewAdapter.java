/*
 * Lists Pack names and reports a tapped pack to PackClickListener. The adapter is the click
 * listener of every item view: onClick recovers the tapped position from the parent RecyclerView
 * and hands the Pack at that index to the listener. The list is kept by reference, not copied.
 */
package com.zenrabex.magnify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.List;

public class PackRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

  private Context context;
  private List<Pack> packs;
  private PackClickListener clickListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return createItemViewHolder(parent, viewType);
  }

  public interface PackClickListener {
    void onPackClicked(Pack pack);
  }

  public PackRecyclerViewAdapter(Context context, List<Pack> packs, PackClickListener clickListener) {
    this.context = context;
    this.packs = packs;
    // Used without a null check in onClick, so a non-null listener is required.
    this.clickListener = clickListener;
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(R.layout.single_item_pack, parent, false);
    return new ViewHolder(view);
  }

  public void bindItem(ViewHolder holder, int position) {
    // Only the name is bound; the rest of the Pack is reached through the click callback.
    holder.packName.setText(packs.get(position).getName());
  }

  @Override
  public int getItemCount() {
    return packs.size();
  }

  @Override
  public void onClick(View v) {
    // Requires the row to be a direct child of the RecyclerView; the position indexes packs
    // directly.
    int position = ((RecyclerView) v.getParent()).getChildLayoutPosition(v);
    clickListener.onPackClicked(packs.get(position));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.packName)
    MontserratTextView packName;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // One listener serves all rows, and a row is identified only when it is clicked.
      itemView.setOnClickListener(PackRecyclerViewAdapter.this);
    }
  }

}
