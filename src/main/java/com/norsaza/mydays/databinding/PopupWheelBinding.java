/*
 * Holds typed references to a wheel-picker popup's cancel and confirm buttons and its WheelView.
 * It also carries a bindable WheelPopup.Listener that a subclass assigns through setListener. The
 * constructor only stores the views passed in.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import app.support.base.ui.popup.WheelPopup;

public abstract class PopupWheelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView wheelView;

  @Bindable
  public WheelPopup.Listener listener;

  public PopupWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelView = wheelView;
  }

  public abstract void setListener(@Nullable WheelPopup.Listener listener);
}
