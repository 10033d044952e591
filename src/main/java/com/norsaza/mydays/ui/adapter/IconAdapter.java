/*
 * Binds each IconBean to one item_icon_layout cell, showing its drawable resource in img1 and its
 * name in tv_name; the list given to the constructor is the adapter's data.
 */
package com.norsaza.mydays.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.IconBean;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {

    public IconAdapter(@Nullable List<IconBean> data) {
        super(R.layout.item_icon_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IconBean item) {
        helper.setImageResource(R.id.img1, item.getRes());
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_name, item.getName() + "");
    }
}
