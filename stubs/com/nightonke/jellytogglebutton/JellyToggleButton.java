// Stand-in for nightonke's JellyToggleButton: a switch that toggles on click (CompoundButton), drawn as a track and thumb.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class JellyToggleButton extends CompoundButton {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JellyToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JellyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(0xFFFFFFFF);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (48 * density));
        setMinimumHeight((int) (28 * density));
    }

    /**
     * This stub draws a still track and thumb in fixed colours, unlike the library, which animates
     * the jelly thumb and reads its colours from attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = height / 2f;
        trackPaint.setColor(isChecked() ? 0xFFFF4081 : 0xFFBDBDBD);
        canvas.drawRoundRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height, radius, radius, trackPaint);
        float thumbX = getPaddingLeft() + (isChecked() ? width - radius : radius);
        canvas.drawCircle(thumbX, getPaddingTop() + radius, radius * 0.8f, thumbPaint);
    }
}
