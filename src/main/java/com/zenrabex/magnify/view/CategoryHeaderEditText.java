/*
 * A compound input for a category name, made of a gradient edit text and a hint label. A text
 * watcher shows the hint only while the field is empty. It also strips out any spaces and notifies
 * an optional CategoryChangeListener after each change. getCategoryName and setCategoryName read
 * and write the field directly, so text set in code goes through the same watcher. With no
 * listener set, changes are only cleaned up and nothing is notified.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;

public class CategoryHeaderEditText extends RelativeLayout {

    @BindView(R.id.hintTextView)
    MontserratTextView mHintTextView;
    @BindView(R.id.categoryEditText)
    MontserratGradientEditText mCategoryEditText;

    private CategoryChangeListener changeListener;

    public CategoryHeaderEditText(Context context) {
        super(context);
        initView();
    }

    public CategoryHeaderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryHeaderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_category_header_edit_text, this);
        ButterKnife.bind(this);
        mCategoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field rather than from s. The content is the same,
                // since this runs after the change has been applied.
                if (mCategoryEditText.getText().toString().length() == 0) {
                    mHintTextView.setVisibility(VISIBLE);
                } else {
                    mHintTextView.setVisibility(INVISIBLE);
                }

                // setText here re-enters onTextChanged, and that nested call finds no space and
                // stops. So the listener hears once about the cleaned text and again when this
                // outer call finishes: typing "a b" gives "ab" and two notifications.
                if (mCategoryEditText.getText().toString().contains(" ")) {
                    // trim also drops leading and trailing tabs and other control whitespace, and
                    // replace removes the inner spaces. For example, " my tag " becomes "mytag".
                    String withSpacesRemoved = mCategoryEditText.getText().toString().trim().replace(" ", "");
                    mCategoryEditText.setText(withSpacesRemoved);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // cleaned text so typing continues there.
                    mCategoryEditText.setSelection(withSpacesRemoved.length());
                }

                if (changeListener != null) {
                    changeListener.onCategoryTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getCategoryName() {
        return mCategoryEditText.getText().toString();
    }

    /**
     * This also triggers the watcher, so spaces are stripped, the hint updates and any listener is
     * called.
     */
    public void setCategoryName(String categoryName) {
        mCategoryEditText.setText(categoryName);
    }

    public void setActionListener(CategoryChangeListener listener) {
        this.changeListener = listener;
    }

    public interface CategoryChangeListener {

        void onCategoryTextChanged();
    }
}
