/*
 * A NumberPicker whose values 0 to size minus 1 display and return the strings of a list, by
 * index.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Scrolling wheel of text items, one of them selected at a time.
 */
public class WheelView extends NumberPicker {

    private List<String> items;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        this.items = items;
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
    }

    public void setSelection(int position) {
        setValue(position);
    }

    /**
     * Needs setItems first; maps the picker's current value back to the list by index.
     */
    public String getSelectedItem() {
        return items.get(getValue());
    }
}
