/*
 * Narrows BaseBindingAdapter to a single layout: every view type inflates the layout id given to
 * the constructor, and bindItem forwards to onBindItem, which subclasses implement.
 */
package com.norsaza.mydays.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter<M, B> {

    public int layoutId;

    public SimpleBaseBindingAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    @LayoutRes
    public int getLayoutId(int itemViewType) {
        return layoutId;
    }

    @Override
    public void bindItem(B binding, M item, RecyclerView.ViewHolder holder) {
        // Forwarding here means subclasses implement only onBindItem.
        onBindItem(binding, item, holder);
    }

    public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
