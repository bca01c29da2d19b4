/*
 * A TextView in bold Montserrat whose text is painted with a teal-to-green gradient. The font is
 * set in every constructor. The gradient shader is rebuilt during layout, because it depends on
 * the view's size.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrabex.magnify.R;

public class MontserratGradientTextView extends TextView {

    public MontserratGradientTextView(Context context) {
        super(context);
        applyFont();
    }

    public MontserratGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MontserratGradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The shader runs diagonally from (0,0) to (width,height) and is rebuilt only when the
        // bounds change. For a 300x40 view, teal starts at the top-left and green ends at the
        // bottom-right, and CLAMP extends the end colours beyond that line.
        if (changed) {
            Shader textShader = new LinearGradient(0, 0, getWidth(), getHeight(), ContextCompat.getColor(getContext(), R.color.colorTeal), ContextCompat.getColor(getContext(), R.color.colorGreen), Shader.TileMode.CLAMP);
            getPaint().setShader(textShader);
        }
    }

    private void applyFont() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        this.setTypeface(typeface);
    }
}
