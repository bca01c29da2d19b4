/*
 * Edits tag chaining settings: a wheel picks a tag limit from 1 to 9, and a PickStrategyView picks
 * start, end or random. Both start from the given model. Apply builds a new TagChainingSettings
 * from the wheel and the last strategy reported, Cancel notifies, and an info button shows an
 * explanatory alert.
 */
package com.zenrabex.magnify.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.PickStrategy;
import com.zenrabex.magnify.model.TagChainingSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TagChainingDialogView extends RelativeLayout {

    @BindView(R.id.tagLimitWheelView) WheelView mTagLimitWheelView;
    @BindView(R.id.pickStrategyView) PickStrategyView mPickStrategyView;
    @BindView(R.id.cancelButton) Button mCancelButton;
    @BindView(R.id.applyButton) Button mApplyButton;
    @BindView(R.id.infoButton) ImageView mInfoButton;

    private TagChainingSettings model;
    private TagChainingListener listener;

    /**
     * Updated by PickStrategyView's callback; holds the strategy value of the last option picked.
     */
    private int pickStrategy;

    public TagChainingDialogView(Context context, TagChainingSettings model, TagChainingListener listener) {
        super(context);
        this.model = model;
        this.listener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_tag_chaining, this);
        ButterKnife.bind(this);

        List<String> tagLimit = new ArrayList<>();
        for (int i = 1 ; i <= 9 ; i++) {
            tagLimit.add(String.valueOf(i));
        }
        mTagLimitWheelView.setItems(tagLimit);
        // Wheel positions are zero-based while limits start at 1, so a limit of 5 selects position
        // 4.
        mTagLimitWheelView.setSelection(model.getTagLimit() - 1);

        List<PickStrategy> pickStrategyList = new ArrayList<>();
        pickStrategyList.add(new PickStrategy(getContext().getString(R.string.start), 0));
        pickStrategyList.add(new PickStrategy(getContext().getString(R.string.end), 1));
        pickStrategyList.add(new PickStrategy(getContext().getString(R.string.random), 2));
        // The list must be set before the listener is registered, because registering clicks the
        // first option and reads the list. That click sets pickStrategy to 0, which
        // setPickedStrategy then replaces with the model's value, or leaves at 0 if that value is
        // outside 0 to 2.
        mPickStrategyView.setPickStrategyList(pickStrategyList);
        mPickStrategyView.setOnStrategyPickListener(this::setPickStrategy);
        mPickStrategyView.setPickedStrategy(model.getPickingStrategy());

        mCancelButton.setOnClickListener(this::onCancelClicked);

        mApplyButton.setOnClickListener(this::onApplyClicked);

        // Taps repeated within half a second are ignored.
        com.jakewharton.rxbinding.view.RxView.clicks(mInfoButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onInfoClicked);
    }

    final void setPickStrategy(int strategy) {
        this.pickStrategy = strategy;
    }

    final void onCancelClicked(View view) {
        listener.onCancel();
    }

    final void onApplyClicked(View view) {
        TagChainingSettings tagChainingSettings = new TagChainingSettings();
        // If the selected item cannot be parsed as a number, the limit falls back to 5.
        try {
            tagChainingSettings.setTagLimit(Integer.parseInt(mTagLimitWheelView.getSelectedItem()));
        } catch (NumberFormatException ignored) {
            tagChainingSettings.setTagLimit(5);
        }
        tagChainingSettings.setPickingStrategy(pickStrategy);
        listener.onApply(tagChainingSettings);
    }

    final void onInfoClicked(Void nothing) {
        showInfoDialog();
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tag_chaining_info);
        builder.setMessage(R.string.tag_chaining_info_desc);
        // The OK button only dismisses the alert.
        builder.setPositiveButton(R.string.ok, TagChainingDialogView::dismissDialog);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public interface TagChainingListener {
        void onCancel();
        void onApply(TagChainingSettings model);
    }
}
