/*
 * Abstract data-binding holder for the share popup layout: a subclass hands the root view and six
 * child views to the constructor, which keeps them in final public fields, and implements
 * setListener for the bindable listener that receives the icon clicks.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.support.base.ui.popup.ShareWrapper;

/**
 * The share popup: WeChat, Moments and QQ icons and a close icon, whose clicks go to the
 * listener.
 */
public abstract class PopupShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMoments;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout shareContainer;

  /**
   * Bindable handler for the icon clicks; it is null until setListener is called, and only a
   * subclass decides how a change reaches the views.
   */
  @Bindable
  public ShareWrapper.ShareEventHandler listener;

  public PopupShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeContainer, ImageView ivClose, ImageView ivMoments, ImageView ivQq,
      ImageView ivWechat, LinearLayout shareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.ivClose = ivClose;
    this.ivMoments = ivMoments;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.shareContainer = shareContainer;
  }

  public abstract void setListener(@Nullable ShareWrapper.ShareEventHandler listener);
}
