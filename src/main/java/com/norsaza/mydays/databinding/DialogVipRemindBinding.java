package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The dialog that lists the VIP functions, with an open-VIP and a close button. It declares no
 * bindable variables.
 */
public abstract class DialogVipRemindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final TextView openVipButton;

  public DialogVipRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView functionList, TextView openVipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.functionList = functionList;
    this.openVipButton = openVipButton;
  }
}
