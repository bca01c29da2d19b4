/*
 * Builds the body of the pro-upgrade dialog. It shows a vertical list of six feature rows, each an
 * icon drawable with localized text, and a buy button. Clicks on the button reach the
 * BuyClickListener given at construction. RxBinding turns the clicks into a stream, and
 * throttleFirst limits it to one onBuy for each 500 ms burst of taps.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.FeatureRecyclerViewAdapter;
import com.zenrabex.magnify.model.Feature;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyProDialogView extends RelativeLayout {

    @BindView(R.id.featureRecyclerView)
    RecyclerView mFeatureRecyclerView;
    @BindView(R.id.buyButton)
    Button mBuyButton;

    private BuyClickListener buyListener;

    public BuyProDialogView(Context context, BuyClickListener listener) {
        super(context);
        this.buyListener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_buy_pro, this);
        ButterKnife.bind(this);

        mFeatureRecyclerView.setHasFixedSize(true);
        mFeatureRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Feature> features = new ArrayList<>();
        features.add(new Feature(R.drawable.ic_tag, getContext().getString(R.string.access_all_tags)));
        features.add(new Feature(R.drawable.ic_add, getContext().getString(R.string.custom_tags)));
        features.add(new Feature(R.drawable.ic_analyze, getContext().getString(R.string.autosuggest_tags)));
        features.add(new Feature(R.drawable.ic_schedule, getContext().getString(R.string.unlimited_posts)));
        features.add(new Feature(R.drawable.ic_repost, getContext().getString(R.string.repost)));
        features.add(new Feature(R.drawable.ic_sign, getContext().getString(R.string.add_sign)));
        FeatureRecyclerViewAdapter adapter = new FeatureRecyclerViewAdapter(getContext(), features);
        mFeatureRecyclerView.setAdapter(adapter);

        // throttleFirst passes the first click and drops every other click for the next 500 ms.
        // For example, taps at 0, 200 and 600 ms call onBuy at 0 and at 600.
        com.jakewharton.rxbinding.view.RxView.clicks(mBuyButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onBuyClicked);
    }

    /**
     * The Void argument is the click event, which carries no data. The listener is read at click
     * time and is not null-checked, so the constructor must be given a non-null one.
     */
    final void onBuyClicked(Void nothing) {
        buyListener.onBuy();
    }


    public interface BuyClickListener {

        void onBuy();
    }
}
