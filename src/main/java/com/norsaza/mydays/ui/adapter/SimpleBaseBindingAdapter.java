package com.norsaza.mydays.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For lists with a single layout: every view type inflates layoutId.
 */
public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter {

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
    public void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        // The raw superclass passes plain types, so a mismatched M or B only fails here as a
        // ClassCastException.
        onBindItem((B) binding, (M) item, holder);
    }

    public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
