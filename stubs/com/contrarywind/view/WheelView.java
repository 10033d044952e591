// Stands in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which Maven Central does not serve:
// a scrolling wheel of values, here the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
