/*
 * A CheckedTextView that sets its typeface to bold Montserrat from the app assets in every
 * constructor.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class MontserratCheckedTextView extends CheckedTextView {

    public MontserratCheckedTextView(Context context) {
        super(context);
        applyFont();
    }

    public MontserratCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MontserratCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // The font file is loaded again for each view created, and createFromAsset throws if the
        // asset path is missing.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        this.setTypeface(typeface);
    }
}
