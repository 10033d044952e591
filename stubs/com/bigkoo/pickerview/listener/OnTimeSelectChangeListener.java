// Stands in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
