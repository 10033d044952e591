/*
 * Shows a full-screen, swipeable gallery of images from a parcelled DraggerConfig, with a title
 * bar, an optional caption and a page counter such as "3/5". onCreate builds one ImageFragment per
 * origin model, feeds them to a ViewPager and wires taps, paging and the menu buttons. Leaving the
 * gallery goes through the current fragment's exit(); closeViewer() then reports that fragment's
 * exit state, clears the static listeners on ImageViewer and this class, and finishes without a
 * transition.
 */
package com.kunminx.dragger;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kongzue.dialog.v3.BottomMenu;
import com.kunminx.dragger.config.ContentViewOriginModel;
import com.kunminx.dragger.config.DraggerConfig;
import com.kunminx.dragger.tools.NoScrollViewPager;

import com.app.common.util.bar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.AndPermission;

import app.common.viewer.ImageViewer;
import app.common.viewer.SaveImageCallback;
import app.common.viewer.listener.DismissListener;
import app.common.viewer.listener.ViewerIndicator;
import app.data.AppConfig;
import common.util.FileUtils;
import lib.app.core.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends AppCompatActivity {

    public DraggerConfig config;
    public NoScrollViewPager viewPager;
    public FrameLayout indicatorLayout;
    public TextView titleView, picIndexView, contentView;
    public ConstraintLayout titleBar;
    public FrameLayout bottomView;
    public ImageButton leftButton, rightButton;
    public List<ImageFragment> fragments;
    public String title, content;
    /**
     * Static, so a caller sets it before start(); it is attached to the indicator container and
     * pager only for galleries of more than one image, and closeViewer() resets it to null.
     */
    public static ViewerIndicator sDragListener;
    public static DismissListener sDismissListener;
    public List<ContentViewOriginModel> models;
    /**
     * Tracks whether the title bar and bottom view are on screen; each tap on an image flips it.
     */
    public boolean barVisible = true;
    /**
     * Cleared for good by disableDrag(), after which isCurrentIndex() returns false for every
     * index.
     */
    public boolean dragEnabled = true;
    
    /**
     * Passes the config, title and content as intent extras under the keys read back in onCreate,
     * and opens the viewer with no enter animation.
     */
    public static void start(Activity context, DraggerConfig config, String title, String content) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen hides the status bar; on Lollipop and later the status bar colour is also
        // set to black.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.BLACK);
        }
        setContentView(R.layout.activity_image);
        viewPager = findViewById(R.id.viewPager);
        indicatorLayout = findViewById(R.id.indicatorLayout);
        titleView = findViewById(R.id.tv_title);
        picIndexView = findViewById(R.id.tv_pic_index);
        contentView = findViewById(R.id.tv_content);
        titleBar = findViewById(R.id.title_bar);
        rightButton = findViewById(R.id.btn_nav_right);
        leftButton = findViewById(R.id.btn_nav_left);
        bottomView = findViewById(R.id.botton_view);
        
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu has one entry, so only index 0 does anything.
                BottomMenu.show(ImageActivity.this, new String[]{"保存图片"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // The download runs only once write permission is granted; on denial
                            // nothing happens.
                            AndPermission.with(ImageActivity.this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(p -> {
                                String downloadDir = AppConfig.savePath;
                                FileUtils.createOrExistsDir(new File(downloadDir));
                                // A millisecond timestamp names the file, so repeated saves get
                                // distinct names, such as 1700000000000.jpg.
                                String downloadName = System.currentTimeMillis() + ".jpg";
                                // Fetches the URL of the page now showing, so the saved image
                                // follows the pager's current item at the time permission is
                                // granted.
                                OkGo.<File>get(config.getUrls()[viewPager.getCurrentItem()])
                                    .execute(new SaveImageCallback(ImageActivity.this, downloadDir, downloadName));
                            }).onDenied(deniedPermissions -> {

                            }).start();
                            break;
                    }
                });
            }
        });
        
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through the fragment's own exit rather than finishing
                // directly, matching the back key.
                fragments.get(getViewPager(ImageActivity.this).getCurrentItem()).exit();
            }
        });
        
        config = getIntent().getParcelableExtra("config");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        titleView.setText(title);
        contentView.setText(content);
        // A null or empty caption removes the caption view from the layout entirely.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        }

        indicatorLayout.setVisibility(config.getIndicatorVisibility());

        int mCurrentItem = config.getCurrentIndex();
        String[] originUrls = config.getUrls();
        models = config.getOriginModels();
        fragments = new ArrayList<>();
        // One fragment per origin model; the URL array must hold at least as many entries, or
        // originUrls[i] throws.
        for (int i = 0; i < models.size(); i++) {

            String url = originUrls[i];
            ImageFragment fragment = ImageFragment.newInstance(url, i, config.getDraggerType(),
                    models.size() == 1 || config.getCurrentIndex() == i, models.get(i));
            fragment.setOnViewTapListener(new ImageFragment.OnViewTapListener() {
                @Override
                public void onViewTap(DraggerView draggerView) {
                    // a tap slides the title bar and bottom view out of sight or back in
                    if (isBarVisible(ImageActivity.this)) {
                        // Offsets are converted from dp to pixels, so the bars move a fixed
                        // density-independent distance: 100dp up for the title bar and 200dp down
                        // for the bottom view.
                        getTitleBar(ImageActivity.this).animate().translationY(ScreenUtil.dpToPx(getApplicationContext(), -100.0F));
                        getBottomView(ImageActivity.this).animate().translationY(ScreenUtil.dpToPx(getApplicationContext(), 200.0F));
                    } else {
                        getTitleBar(ImageActivity.this).animate().translationY(ScreenUtil.dpToPx(getApplicationContext(), 0.0F));
                        getBottomView(ImageActivity.this).animate().translationY(ScreenUtil.dpToPx(getApplicationContext(), 0.0F));
                    }
                    // The flag is flipped after the animations start, so the next tap takes the
                    // other branch.
                    setBarVisible(ImageActivity.this, !isBarVisible(ImageActivity.this));
                }
            });
            fragments.add(fragment);
        }

        // Integer addition runs before string concatenation, so a current index of 2 with 5 URLs
        // shows "3/5", not "21/5".
        picIndexView.setText(mCurrentItem + 1 + "/" + originUrls.length);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame with the leftmost visible page, so the counter
                // changes as soon as a swipe back crosses onto the previous page, rather than
                // waiting for a page to be selected.
                getPicIndexView(ImageActivity.this).setText(position + 1 + "/" + config.getUrls().length);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set after the adapter is attached so the pager has pages to jump to.
        viewPager.setCurrentItem(mCurrentItem);

        // A single-image gallery gets no indicator binding.
        if (sDragListener != null && !(models.size() == 1)) {
            sDragListener.bindContainer(indicatorLayout);
            sDragListener.bindViewPager(viewPager);
        }
    }
    
    /**
     * True only for the page the gallery was opened on, and only until disableDrag() is called.
     */
    public boolean isCurrentIndex(int index) {
        return dragEnabled && config.getCurrentIndex() == index;
    }

    public void closeViewer() {
        if (ImageViewer.closeListener != null) {
            // The close listener receives the exit state of the fragment currently showing.
            ImageViewer.closeListener.onClose(fragments.get(viewPager.getCurrentItem()).getExitState());
        }
        // These listeners are static, so they are cleared here to release them and keep them from
        // carrying into the next viewer.
        ImageViewer.loadListener = null;
        ImageViewer.pageChangeListener = null;
        ImageViewer.longPressListener = null;
        ImageViewer.closeListener = null;
        sDragListener = null;
        sDismissListener = null;
        finish();
        overridePendingTransition(0,0);
    }

    public void disableDrag() {
        this.dragEnabled = false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the current fragment's exit, so the activity does
        // not finish on its own here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragments.get(viewPager.getCurrentItem()).exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Static accessors like these let the anonymous listeners in onCreate reach this instance's
     * views and state.
     */
    public static NoScrollViewPager getViewPager(ImageActivity viewer) {
        return viewer.viewPager;
    }
    
    /**
     * Returns the value just assigned.
     */
    public static boolean setBarVisible(ImageActivity viewer, boolean v) {
        return viewer.barVisible = v;
    }
    
    public static boolean isBarVisible(ImageActivity viewer) {
        return viewer.barVisible;
    }
    
    public static ConstraintLayout getTitleBar(ImageActivity viewer) {
        return viewer.titleBar;
    }
    
    public static FrameLayout getBottomView(ImageActivity viewer) {
        return viewer.bottomView;
    }

    public static TextView getPicIndexView(ImageActivity viewer) {
        return viewer.picIndexView;
    }
}
