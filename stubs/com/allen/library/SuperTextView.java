// Stands in for SuperTextView (com.allen.library.SuperTextView), which Maven Central does not serve:
// the app only places it in a layout, so it is a plain text row.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
