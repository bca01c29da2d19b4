/*
 * A compound view that inflates button_analyze into itself, binds an icon and a dilating-dots
 * progress bar, and switches between three looks through setButtonMode. Every constructor calls
 * initView, so both bound fields exist before any mode change. Mode 0 shows the plain icon, mode 1
 * swaps the icon for the animated dots, and mode 2 shows the icon tinted blue. Any other value
 * leaves the view as it was.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class AnalyzeButton extends RelativeLayout {

    @BindView(R.id.analyzeIcon)
    ImageView mAnalyzeIcon;
    @BindView(R.id.analyzeProgress)
    DilatingDotsProgressBar mAnalyzeProgress;

    public AnalyzeButton(Context context) {
        super(context);
        initView();
    }

    public AnalyzeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnalyzeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflation must come before binding, because ButterKnife finds the icon and progress bar
     * among the children that inflate adds.
     */
    private void initView() {
        inflate(getContext(), R.layout.button_analyze, this);
        ButterKnife.bind(this);
    }

    public void setButtonMode(int mode) {
        switch (mode) {
            case 0:
                mAnalyzeProgress.hideNow();
                // Mode 2 puts a colour filter on this same drawable, so clearing it here is what
                // turns the icon back from blue to its own colours.
                mAnalyzeIcon.getDrawable().clearColorFilter();
                mAnalyzeIcon.setVisibility(VISIBLE);
                break;

            case 1:
                mAnalyzeIcon.setVisibility(GONE);
                mAnalyzeProgress.showNow();
                break;

            case 2:
                mAnalyzeProgress.hideNow();
                // SRC_IN keeps the icon's shape and alpha but fills every opaque pixel with the
                // blue colour.
                mAnalyzeIcon.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlue), PorterDuff.Mode.SRC_IN);
                mAnalyzeIcon.setVisibility(VISIBLE);
                break;
        }
    }
}
