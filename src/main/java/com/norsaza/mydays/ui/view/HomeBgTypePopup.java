/*
 * Shows a popup for choosing the home background type and a matching seek bar value, and reports
 * each choice to a BgTypeListener. The constructor stores the starting type and progress, which
 * onViewCreated uses to show or hide the seek bar. Each option row then updates type and calls
 * back, and each seek bar change reports the current type with the new progress. Type 2 is applied
 * only when the stored VIP_STATUS string contains "VIP"; otherwise onVipRequired is called
 * instead.
 */
package com.norsaza.mydays.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsaza.mydays.R;
import com.xw.repo.BubbleSeekBar;

import app.data.AppConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择背景的
 */
public class HomeBgTypePopup extends BasePopupWindow {
    /**
     * Host callback: onBgSelected gets the type code and a progress value, and onVipRequired
     * reports a refused type-2 choice.
     */
    public interface BgTypeListener {
        void onBgSelected( int bgType,int progress);

        void onVipRequired();
    }

    public BgTypeListener listener;
    /**
     * Each option click overwrites this, so later seek bar changes are reported with the last
     * chosen type.
     */
    public int type;  //0透明 1酷黑 2暖白
    public BubbleSeekBar seekBar;
    public int progress;

    /**
     * A progress of 0 is treated as no saved value, and onViewCreated then falls back to 220.
     */
    public HomeBgTypePopup(@NonNull Context context, BgTypeListener listener,int type,int progress) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.progress = progress;
        setContentView(R.layout.popup_home_bg_type);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        seekBar = (BubbleSeekBar) findViewById(R.id.sb_img);

        Log.e("asd","onViewCreated: " + type + ":" + progress);
        // Type 0 hides the seek bar. Other types show it at the saved progress, or at 220 when the
        // saved value is 0.
        if (type == 0) {
            seekBar.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            if (progress != 0)
                seekBar.setProgress(progress); //进度
            else
                seekBar.setProgress(220.0F); //默认进度
        }


        findViewById(R.id.ll_touming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.GONE);
                type = 0;
                // Type 0 always reports a fixed progress of 100 instead of the seek bar value.
                listener.onBgSelected(type,100);
            }
        });
        findViewById(R.id.ll_kuhei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.VISIBLE);
                type = 1;
                listener.onBgSelected(type,seekBar.getProgress());
            }
        });
        findViewById(R.id.rl_nuanbai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a VIP status, type and seek bar visibility stay as they were and only
                // onVipRequired is called.
                if (AppConfig.getString("VIP_STATUS").contains("VIP")) {
                    seekBar.setVisibility(View.VISIBLE);
                    type = 2;
                    listener.onBgSelected(type,seekBar.getProgress());
                } else {
                    listener.onVipRequired();
                }
            }
        });

        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                // This fires on every change with whatever type is current.
                listener.onBgSelected(type,progress);
            }
        });
    }
}
