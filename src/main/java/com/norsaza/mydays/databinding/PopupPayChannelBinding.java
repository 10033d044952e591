/*
 * Holds typed references to a payment-channel popup's confirm button, two channel rows and title
 * text, plus a bindable payChannel. Subclasses update payChannel through setPayChannel. The
 * constructor stores the views it is given.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import app.core.base.ui.popup.PayChannelPopup;

public abstract class PopupPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final SuperTextView tvWechat;

  @NonNull
  public final SuperTextView tvAlipay;

  @NonNull
  public final TextView tvPayTitle;

  @Bindable
  public PayChannelPopup.PayChannel payChannel;

  public PopupPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnConfirm, SuperTextView tvWechat, SuperTextView tvAlipay, TextView tvPayTitle,
      TextView twAli) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvWechat = tvWechat;
    this.tvAlipay = tvAlipay;
    this.tvPayTitle = tvPayTitle;
  }

  public abstract void setPayChannel(@Nullable PayChannelPopup.PayChannel payChannel);
}
