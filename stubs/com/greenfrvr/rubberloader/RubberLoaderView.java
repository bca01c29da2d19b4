// Stands in for RubberLoaderView (com.greenfrvr.rubberloader): a loading View; the app only holds it in a dialog layout.
package com.greenfrvr.rubberloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RubberLoaderView extends View {
    public RubberLoaderView(Context context) {
        super(context);
    }

    public RubberLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RubberLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
