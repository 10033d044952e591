// Stands in for the image viewer library's builder (app.common.viewer.ImageViewer), which no repository serves.
// Instead of the library's activity with drag-to-close animations, start() shows a full-screen dialog with a
// pager of the urls (loaded by the caller's OnLoadImageListener), the title, the content and a page indicator;
// a tap on an image closes it.
package app.common.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

public class ImageViewer {

    public interface OnLoadImageListener {
        void onLoad(ViewerImageView view, int index);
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

    public void start() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = text(title, 16);
        TextView indicator = text("", 14);
        indicator.setVisibility(indicatorVisibility);
        top.addView(titleView);
        top.addView(indicator);
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        root.addView(text(content, 14), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        final OnLoadImageListener listener = loadListener;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ViewerImageView page = new ViewerImageView(activity);
                page.setOnClickListener(v -> dialog.dismiss());
                if (listener != null) listener.onLoad(page, position);
                else page.load(urls[position]);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        int start = Math.max(0, Math.min(currentIndex, urls.length - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.length);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> loadListener = null);
        dialog.show();
    }

    private TextView text(String value, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(value);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
