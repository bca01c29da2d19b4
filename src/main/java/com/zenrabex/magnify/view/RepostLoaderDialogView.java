/*
 * Fills itself with the repost loader layout on construction, then binds the loader view from it
 * by id.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greenfrvr.rubberloader.RubberLoaderView;
import com.zenrabex.magnify.R;

/**
 * Dialog body shown while a reposted photo is fetched and saved.
 */
public class RepostLoaderDialogView extends RelativeLayout {

    @BindView(R.id.rubberLoader) RubberLoaderView mRubberLoaderView;

    public RepostLoaderDialogView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_repost_loader, this);
        // Binding has to come after inflate, because the loader view is only a child of this
        // layout once inflate adds it.
        ButterKnife.bind(this);
    }
}
