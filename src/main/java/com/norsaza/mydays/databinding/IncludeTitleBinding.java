/*
 * Base binding for the shared title-bar layout. It holds the back image, the bar itself, and its
 * right and title text views as final fields, each set once by the constructor.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgFinish;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    // VipActivity reads the back image as imgBack.
    @NonNull
    public final ImageView imgBack;

    public IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgFinish, RelativeLayout titleBar, TextView tvRight, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFinish = imgFinish;
        this.titleBar = titleBar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        // imgBack is not a separate view. It is the same ImageView as imgFinish, so a click
        // listener set through one name replaces a listener set through the other.
        this.imgBack = imgFinish;
    }

}
