/*
 * Declares seven final view fields for a moment row: a RealtimeBlurView, a ConstraintLayout, an
 * ImageView, a LinearLayout and three TextViews. A generated subclass finds each view in the
 * inflated row and passes it to the constructor, which stores it once. Code that holds the binding
 * then reads the fields directly.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;

/**
 * A moment row with images and text: date, time, the first image under a blur view and the
 * text, inside llContainer. It declares no bindable variables.
 */
public abstract class AdapterMomentBlurBinding extends ViewDataBinding {
  /**
   * RealtimeBlurView comes from the mmin18 library and draws a blurred copy of what lies behind
   * it.
   */
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public AdapterMomentBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, ConstraintLayout clRoot, ImageView ivImage,
      LinearLayout llContainer, TextView tvContent, TextView tvDate, TextView tvTime) {
    // The observed-field count goes to the base class, which uses it to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clRoot = clRoot;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }
}
