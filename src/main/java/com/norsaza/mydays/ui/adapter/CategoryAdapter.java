/*
 * Lists category names in a RecyclerView whose first cell is always an add icon while the other
 * cells show names. Every cell reports its position to a CategoryClickListener, so the caller
 * treats position 0 as the add action.
 */
package com.norsaza.mydays.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<String> names;
    public CategoryClickListener listener;

    public CategoryAdapter(Context context, CategoryClickListener listener, List<String> names) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder vH = (CategoryViewHolder) holder;
        // 第一项显示添加图标，其余显示分类名称
        if (position == 0) {
            vH.addImage.setVisibility(View.VISIBLE);
            // Visibility is set both ways in each branch because a recycled holder may come from
            // the other kind of cell.
            vH.contentText.setVisibility(View.GONE);
        } else {
            vH.contentText.setVisibility(View.VISIBLE);
            vH.addImage.setVisibility(View.GONE);
            vH.contentText.setText(names.get(position) + "");
        }

        // The click handler captures the position at bind time, and listener must be non-null or
        // the click throws.
        vH.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.adapter_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public interface CategoryClickListener {
        void onItemClick(int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView addImage;
        public TextView contentText;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            container = itemView.findViewById(R.id.rl_fenlei);
            addImage = itemView.findViewById(R.id.img_add);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
