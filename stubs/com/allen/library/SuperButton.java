// Stands in for SuperTextView's button (com.allen.library.SuperButton), which Maven Central does not serve:
// the app only places it in a layout, so it is a plain button.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
