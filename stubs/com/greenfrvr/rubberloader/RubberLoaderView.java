// Stand-in for greenfrvr's RubberLoaderView: a loading View; the app only holds it in a dialog layout.
package com.greenfrvr.rubberloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RubberLoaderView extends View {
    public RubberLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
