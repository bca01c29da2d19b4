/*
 * An EditText that sets its typeface to bold Montserrat from the app assets in every constructor.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class MontserratEditText extends EditText {

    public MontserratEditText(Context context) {
        super(context);
        applyFont();
    }

    public MontserratEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MontserratEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // The font is loaded from assets once per view, and a missing file makes createFromAsset
        // throw.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        this.setTypeface(typeface);
    }
}
