/*
 * Holds the views of the notify-time picker layout and the handler variable its confirm click is
 * bound to. The constructor takes the views in a fixed order and stores each in a public final
 * field. The handler is set through setClickHandler, which a subclass implements.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.ui.view.NotifyPopup;

/**
 * The notify-time picker: hour and minute wheels, the chosen time, a tip row and the confirm
 * text, whose click goes to the popup handler.
 */
public abstract class PickerviewCustomNotify1Binding extends ViewDataBinding {
  @NonNull
  public final View layoutTip;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvMinute;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipTime;

  /**
   * Set through setClickHandler rather than assigned directly, so the subclass can schedule the
   * rebind that connects it.
   */
  @Bindable
  public NotifyPopup.ConfirmClickHandler popup;

  /**
   * Views arrive by position, so this parameter order must match what the implementation passes.
   */
  public PickerviewCustomNotify1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutTip, RecyclerView rvHour, RecyclerView rvMinute, LinearLayout timepicker,
      TextView tvComment, TextView tvConfirm, TextView tvTime, TextView tvTipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTip = layoutTip;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
    this.timepicker = timepicker;
    this.tvComment = tvComment;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvTipTime = tvTipTime;
  }

  /**
   * Receives the handler to be stored in popup. A null value leaves the confirm click unconnected.
   */
  public abstract void setClickHandler(@Nullable NotifyPopup.ConfirmClickHandler popup);
}
