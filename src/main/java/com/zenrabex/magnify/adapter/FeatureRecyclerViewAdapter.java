/*
 * Displays a list of Feature items, each as an icon and a line of text, with no click handling.
 * onCreateViewHolder inflates single_item_feature and binds its views through ButterKnife, and
 * onBindViewHolder copies the feature at that position into them. The list is kept by reference,
 * so later changes to it appear only after the adapter is notified.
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

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Feature;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.List;

public class FeatureRecyclerViewAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<Feature> features;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position) {
    bindItem((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {

    return createItemViewHolder(parent, viewType);
  }

  public FeatureRecyclerViewAdapter(Context context, List<Feature> features) {
    this.context = context;
    this.features = features;
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(R.layout.single_item_feature, parent, false);
    return new ViewHolder(view);
  }

  public void bindItem(ViewHolder holder, int position) {
    // getIcon goes to setImageResource, so it must be a drawable resource id.
    holder.featureIcon.setImageResource(features.get(position).getIcon());
    holder.featureText.setText(features.get(position).getFeature());
  }

  @Override
  public int getItemCount() {
    return features.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.featureText)
    MontserratTextView featureText;

    @BindView(R.id.featureIcon)
    ImageView featureIcon;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills featureText and featureIcon from the inflated row; a missing id makes ButterKnife
      // throw here.
      ButterKnife.bind(this, itemView);
    }
  }

}
