// Stand-in for pixelcan's InkPageIndicator: one dot per page of a ViewPager, the current page's dot in teal, the others in light teal.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotDiameter;
    private final int gap;
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub fixes the dot size, gap and colours, unlike the library, which reads them from XML
     * attributes.
     */
    public InkPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = (int) (8 * density);
        gap = (int) (12 * density);
        pagePaint.setColor(0xFFB2DFDB); // light teal: the other pages
        currentPaint.setColor(0xFF00897B); // teal: the current page
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = getPaddingLeft() + getPaddingRight() + (count == 0 ? 0 : count * dotDiameter + (count - 1) * gap);
        int height = getPaddingTop() + getPaddingBottom() + dotDiameter;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        float radius = dotDiameter / 2f;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count * dotDiameter + (count - 1) * gap)) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(left + radius + page * (dotDiameter + gap), centerY, radius,
                    page == viewPager.getCurrentItem() ? currentPaint : pagePaint);
        }
    }

    /**
     * This stub ignores scrolling, so no ink moves between dots, unlike the library, which
     * animates it.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
