package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;

/**
 * A moment row with text only, shown over a blur view: date, time and the text inside
 * llContainer. It declares no bindable variables.
 */
public abstract class AdapterMomentTextBlurBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public AdapterMomentTextBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, LinearLayout llContainer, TextView tvContent, TextView tvDate,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }
}
