/*
 * Provides a RecyclerView adapter base for data-binding layouts. onCreateViewHolder inflates the
 * layout a subclass picks for the view type. onBindViewHolder then recovers that binding from the
 * item view and hands it to the subclass's bindItem, together with the item at that position.
 */
package com.norsaza.mydays.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and setItems swaps it without copying.
     */
    public List<M> items = new ArrayList<>();

    public Context context;

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    /**
     * 根据itemViewType选择要inflate的布局
     */
    @LayoutRes
    public abstract int getLayoutId(int itemViewType);

    /**
     * 执行data与UI的数据绑定，以及其他一些UI更新操作
     */
    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    // 注意设置新的items的时候需要调用原生的notifyDataSetChanged()方法
    public void setItems(List<M> items) {
        this.items = items;
    }

    public List<M> getItems(){
        return  items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called against it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding attached during inflation, so every layout returned by
        // getLayoutId must be a data-binding layout.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, items.get(position), holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        // The holder carries no fields of its own; views are reached through the binding instead.
        return new BaseBindingViewHolder(binding.getRoot());
    }

    public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
