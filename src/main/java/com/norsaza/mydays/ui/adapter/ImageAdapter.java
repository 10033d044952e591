/*
 * Shows a grid of images from URL strings. Each bound cell sizes its thumbnail to a third of the
 * screen width minus a margin and loads the URL through Sketch. All cells share one click
 * listener, which can read the cell's position from the view tag.
 */
package com.norsaza.mydays.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.R;

import lib.app.core.util.ScreenUtil;

import java.util.List;

import me.panpf.sketch.request.DisplayHelper;
import me.panpf.sketch.request.DisplayOptions;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<String> images;
    public Context context;
    public LayoutInflater inflater;
    public View.OnClickListener listener;

    public ImageAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setImages(List<String> images) {
        // Setting the list neither copies it nor notifies the adapter, so the caller must refresh
        // the adapter afterwards.
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageAdapter.ImageViewHolder vH = (ImageAdapter.ImageViewHolder) holder;
        String url = images.get(i);
        // 每行三张图
        int length = ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 16.0F);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vH.thumbnail.getLayoutParams();
        // Example: if getScreenWidth returns 1080 and dpToPx returns 48, length is 1032 and each
        // thumbnail is 344 pixels tall; only the height changes, and the width comes from the
        // layout.
        params.height = length / 3;

        DisplayOptions options = new DisplayOptions();
        // With a fresh DisplayOptions, Sketch applies its defaults to this request.
        DisplayHelper request = Sketch.with(context).display(url, vH.thumbnail);
        request.options(options);
        request.commit();
        vH.thumbnail.setOnClickListener(listener);
        // The tag holds the adapter position as an Integer, so the shared listener can tell which
        // image was tapped.
        vH.thumbnail.setTag(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_moment_detail_image, viewGroup, false);

        return new ImageAdapter.ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public SketchImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumb);
        }
    }
}
