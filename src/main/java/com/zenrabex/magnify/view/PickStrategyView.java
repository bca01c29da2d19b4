/*
 * Presents three tappable labels as a segmented selector whose choice is reported as an int
 * strategy. setPickStrategyList fills the labels from a list. Every tap, real or from
 * performClick, goes through onClick to selectOption, which restyles the row, and then to
 * notifyStrategyPicked, which passes the tapped entry's strategy to the listener. The list must be
 * set before any option is clicked, since onClick reads entries 0 to 2 from it.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.PickStrategy;

import java.util.List;

public class PickStrategyView extends RelativeLayout implements View.OnClickListener {

    @BindView (R.id.optionOne) TextView mOptionOne;
    @BindView (R.id.optionTwo) TextView mOptionTwo;
    @BindView (R.id.optionThree) TextView mOptionThree;
    @BindView (R.id.separatorOne) View mSeparatorOne;
    @BindView (R.id.separatorTwo) View mSeparatorTwo;

    private StrategyPickListener strategyPickListener;

    /**
     * Supplies labels and strategy values by position; it must hold at least three entries, and
     * only the first three are read.
     */
    private List<PickStrategy> pickStrategies;

    public PickStrategyView(Context context) {
        super(context);
        initView();
    }

    public PickStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PickStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onClick(View view) {
        // Each option maps to a fixed list index, so option three reports
        // pickStrategies.get(2).getStrategy() even if the list is longer. Styling comes before the
        // callback, so the new selection is already drawn when the listener runs.
        switch (view.getId()) {
            case R.id.optionOne :
                selectOption(0);
                notifyStrategyPicked(pickStrategies.get(0).getStrategy());
                break;
            case R.id.optionTwo :
                selectOption(1);
                notifyStrategyPicked(pickStrategies.get(1).getStrategy());
                break;
            case R.id.optionThree :
                selectOption(2);
                notifyStrategyPicked(pickStrategies.get(2).getStrategy());
                break;
        }
    }

    private void initView() {
        // Binding must follow inflation because the bound children exist only once the layout has
        // been inflated into this view, and click listeners are attached last for the same reason.
        inflate(getContext(), R.layout.view_pick_strategy, this);
        ButterKnife.bind(this);

        mOptionOne.setOnClickListener(this);
        mOptionTwo.setOnClickListener(this);
        mOptionThree.setOnClickListener(this);
    }

    private void showOptions() {
        mOptionOne.setVisibility(VISIBLE);
        mSeparatorOne.setVisibility(VISIBLE);
        mOptionTwo.setVisibility(VISIBLE);
        mSeparatorTwo.setVisibility(VISIBLE);
        mOptionThree.setVisibility(VISIBLE);
    }

    /**
     * Returns all three options to the unselected look: transparent background, light teal regular
     * text at the normal size, and both separators shown. selectOption relies on this to clear the
     * previous choice before marking a new one.
     */
    private void resetOptionStyles() {
        mOptionOne.setBackground(new ColorDrawable(Color.TRANSPARENT));
        mOptionTwo.setBackground(new ColorDrawable(Color.TRANSPARENT));
        mOptionThree.setBackground(new ColorDrawable(Color.TRANSPARENT));

        mOptionOne.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTealLight));
        mOptionOne.setTypeface(Typeface.DEFAULT);
        mOptionTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTealLight));
        mOptionTwo.setTypeface(Typeface.DEFAULT);
        mOptionThree.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTealLight));
        mOptionThree.setTypeface(Typeface.DEFAULT);

        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX stops setTextSize from
        // scaling the size a second time.
        mOptionOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size));
        mOptionTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size));
        mOptionThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size));

        mSeparatorOne.setVisibility(VISIBLE);
        mSeparatorTwo.setVisibility(VISIBLE);
    }

    /**
     * Each case uses its own background shape (left-rounded, bordered, right-rounded) and hides
     * the separators touching the chosen option: position 0 hides separatorOne, 1 hides both, and
     * 2 hides separatorTwo. Any other position leaves every option unselected after the reset.
     */
    private void selectOption(int position) {
        resetOptionStyles();

        switch (position) {
            case 0 :
                mOptionOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.left_rounded_rectangle));
                mOptionOne.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTeal));
                mOptionOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size_selected));
                mOptionOne.setTypeface(Typeface.DEFAULT_BOLD);
                mSeparatorOne.setVisibility(View.INVISIBLE);
                break;
            case 1 :
                mOptionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bordered_rectangle));
                mOptionTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTeal));
                mOptionTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size_selected));
                mOptionTwo.setTypeface(Typeface.DEFAULT_BOLD);
                mSeparatorOne.setVisibility(View.INVISIBLE);
                mSeparatorTwo.setVisibility(View.INVISIBLE);
                break;
            case 2 :
                mOptionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.right_rounded_rectangle));
                mOptionThree.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTeal));
                mOptionThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.segment_text_size_selected));
                mOptionThree.setTypeface(Typeface.DEFAULT_BOLD);
                mSeparatorTwo.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void updateLabels() {
        // showOptions sets all three options and both separators visible each time labels are
        // filled; a list with fewer than three entries fails here.
        showOptions();

        mOptionOne.setText(pickStrategies.get(0).getLabel());
        mOptionTwo.setText(pickStrategies.get(1).getLabel());
        mOptionThree.setText(pickStrategies.get(2).getLabel());
    }

    /**
     * A missing listener is tolerated, so selection styling still happens when no one is
     * listening.
     */
    private void notifyStrategyPicked(int strategy) {
        if (strategyPickListener != null) {
            strategyPickListener.onStrategyPicked(strategy);
        }
    }

    public void setPickStrategyList(List<PickStrategy> pickStrategies) {
        this.pickStrategies = pickStrategies;
        updateLabels();
    }

    /**
     * Registering a listener clicks option one at once, so the new listener is immediately told
     * the first entry's strategy, and the list must already be set. Callers wanting another
     * starting choice call setPickedStrategy afterwards.
     */
    public void setOnStrategyPickListener(StrategyPickListener strategyPickListener) {
        this.strategyPickListener = strategyPickListener;
        mOptionOne.performClick();
    }

    /**
     * Goes through performClick so a programmatic pick styles and notifies exactly like a tap;
     * values outside 0 to 2 are ignored and the current selection stays.
     */
    public void setPickedStrategy(int pickingStrategy) {
        switch (pickingStrategy) {
            case 0 :
                mOptionOne.performClick();
                break;
            case 1 :
                mOptionTwo.performClick();
                break;
            case 2:
                mOptionThree.performClick();
                break;
        }
    }

    /**
     * Receives the strategy value stored in the tapped entry, not its position.
     */
    public interface StrategyPickListener {
        void onStrategyPicked(int strategy);
    }
}
