/*
 * Adapts the design library's floating action button to the sheet library's AnimatedFab contract
 * by switching visibility with no animation. hide uses INVISIBLE rather than GONE, so the button
 * keeps its place in the layout while hidden.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

public class SheetFloatingActionButton extends FloatingActionButton implements com.gordonwong.materialsheetfab.AnimatedFab {

    public SheetFloatingActionButton(Context context) {
        super(context);
    }

    public SheetFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SheetFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the button. The coordinates are ignored.
     */
    public void show(float x, float y) {
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the button.
     */
    @Override
    public void show() {
        show(0, 0);
    }

    @Override
    public void hide() {
        setVisibility(View.INVISIBLE);
    }
}
