// Stands in for the image viewer library's builder (app.common.viewer.ImageViewer), which no repository serves:
// collects the urls, title, content, start page and origin views, and start() opens the library's activity
// (com.kunminx.dragger.ImageActivity) with the DraggerConfig it built. ImageActivity reads and clears the statics.
package app.common.viewer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.kunminx.dragger.ImageActivity;
import com.kunminx.dragger.config.ContentViewOriginModel;
import com.kunminx.dragger.config.DraggerConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer {

    public interface OnLoadImageListener {
        void onLoad(ViewerImageView view, int index);
    }

    public interface OnCloseListener {
        void onClose(int exitState);
    }

    /** One page of the viewer. */
    public static class ViewerImageView extends AppCompatImageView {
        public ViewerImageView(Context context) {
            super(context);
        }

        public void load(String url) {
            Glide.with(getContext()).load(url).into(this);
        }
    }

    public static OnLoadImageListener loadListener;
    public static OnCloseListener closeListener;
    public static ViewPager.OnPageChangeListener pageChangeListener;
    public static View.OnLongClickListener longPressListener;

    private final Activity activity;
    private int indicatorVisibility = View.VISIBLE;
    private String title;
    private String content;
    private String[] urls = new String[0];
    private int draggerType;
    private boolean dragEnabled;
    private int currentIndex;
    private View originView;
    private RecyclerView originRecyclerView;
    private int itemImageId;

    public ImageViewer(Activity activity) {
        this.activity = activity;
    }

    public ImageViewer setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public ImageViewer setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImageViewer setContent(String content) {
        this.content = content;
        return this;
    }

    public ImageViewer setUrls(String[] urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewer setDraggerType(int draggerType) {
        this.draggerType = draggerType;
        return this;
    }

    public ImageViewer setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
        return this;
    }

    public ImageViewer setOriginView(View view) {
        this.originView = view;
        return this;
    }

    /** The page to open is index - indexOffset. */
    public ImageViewer setCurrentIndex(int index, int indexOffset) {
        this.currentIndex = index - indexOffset;
        return this;
    }

    public ImageViewer setOriginRecyclerView(RecyclerView recyclerView, int itemImageId) {
        this.originRecyclerView = recyclerView;
        this.itemImageId = itemImageId;
        return this;
    }

    public ImageViewer setOnLoadImageListener(OnLoadImageListener listener) {
        loadListener = listener;
        return this;
    }

    /** Opens ImageActivity; one origin model a url (the thumbnail of that url, when it is on screen). */
    public void start() {
        List<ContentViewOriginModel> models = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            View origin = originView;
            if (originRecyclerView != null) {
                RecyclerView.ViewHolder holder = originRecyclerView.findViewHolderForAdapterPosition(i);
                origin = holder == null ? null : holder.itemView.findViewById(itemImageId);
            }
            models.add(ContentViewOriginModel.of(origin));
        }
        int start = Math.max(0, Math.min(currentIndex, urls.length - 1));
        ImageActivity.start(activity, new DraggerConfig(urls, start, indicatorVisibility, models, draggerType), title, content);
    }
}
