// Stands in for the image viewer's page container (com.kunminx.dragger.DraggerView), which no repository serves:
// a black frame holding the page's picture (without the library's drag-to-close).
package com.kunminx.dragger;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class DraggerView extends FrameLayout {
    public DraggerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
