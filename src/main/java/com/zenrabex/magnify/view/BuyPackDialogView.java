/*
 * Builds the body of a pack-purchase dialog. It inflates dialog_buy_pack and fills a recycler with
 * four Pack entries, each pairing a localized label with an id from ClipboardUtils. The packs are
 * shown in a two-column grid. The adapter reports taps to the PackSelectListener given to the
 * constructor, which is the only way to create this view.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.PackRecyclerViewAdapter;
import com.zenrabex.magnify.model.Pack;
import com.zenrabex.magnify.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyPackDialogView extends RelativeLayout {

    @BindView(R.id.packRecyclerView)
    RecyclerView mPackRecyclerView;

    private PackSelectListener packListener;

    public BuyPackDialogView(Context context, PackSelectListener listener) {
        super(context);
        // The listener must be set before initView, because the bound method reference
        // packListener::onPackSelected is evaluated there and throws NullPointerException if the
        // receiver is null.
        this.packListener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_buy_pack, this);
        ButterKnife.bind(this);

        List<Pack> packs = new ArrayList<>();
        packs.add(new Pack(getContext().getString(R.string.pack_100), ClipboardUtils.getPack100Id()));
        packs.add(new Pack(getContext().getString(R.string.pack_500), ClipboardUtils.getPack500Id()));
        packs.add(new Pack(getContext().getString(R.string.pack_1000), ClipboardUtils.getPack1000Id()));
        packs.add(new Pack(getContext().getString(R.string.pack_5000), ClipboardUtils.getPack5000Id()));
        // The list is fixed once built, so the recycler can skip re-measuring itself when its
        // items change.
        mPackRecyclerView.setHasFixedSize(true);
        // With two columns, the four packs fill two rows.
        mPackRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        PackRecyclerViewAdapter adapter = new PackRecyclerViewAdapter(getContext(), packs, packListener::onPackSelected);
        mPackRecyclerView.setAdapter(adapter);
    }

    public interface PackSelectListener {

        void onPackSelected(Pack pack);
    }
}
