/*
 * Edits a signature's text and its insert-with-tags flag, starting from the given Signature and
 * reporting through SignatureListener. Apply builds a fresh Signature from the current text and
 * check state, while cancel only notifies.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Signature;

public class SignatureDialogView extends RelativeLayout {

    @BindView(R.id.signatureContent) MontserratEditText mSignatureContent;
    @BindView(R.id.insertWithTags) CheckedTextView mInsertWithTags;
    @BindView(R.id.cancelButton) Button mCancelButton;
    @BindView(R.id.applyButton) Button mApplyButton;

    private SignatureListener listener;
    private Signature signature;

    /**
     * signature must be non-null because initView reads it straight away; the cancel handler calls
     * the listener without a null check.
     */
    public SignatureDialogView(Context context, Signature signature, SignatureListener listener) {
        super(context);
        this.signature = signature;
        this.listener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_signature, this);
        ButterKnife.bind(this);

        mSignatureContent.setText(signature.getSignature());
        mInsertWithTags.setChecked(signature.isAddWithTags());

        mInsertWithTags.setOnClickListener(this::onInsertWithTagsClicked);
        mCancelButton.setOnClickListener(this::onCancelClicked);
        mApplyButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * CheckedTextView does not toggle itself when tapped, so the click handler flips the state by
     * hand.
     */
    final void onInsertWithTagsClicked(View view) {
        if (mInsertWithTags.isChecked()) {
            mInsertWithTags.setChecked(false);
        } else {
            mInsertWithTags.setChecked(true);
        }
    }

    final void onCancelClicked(View view) {
        listener.onCancel();
    }

    final void onApplyClicked(View view) {
        // A new object is built instead of editing the one passed in, so the caller's original is
        // unchanged until it uses the result.
        Signature signature = new Signature();
        signature.setSignature(mSignatureContent.getText().toString());
        signature.setAddWithTags(mInsertWithTags.isChecked());

        if (listener != null) {
            listener.onApply(signature);
        }
    }

    public interface SignatureListener {
        void onCancel();
        void onApply(Signature signature);
    }
}
