/*
 * Abstract binding for a VIP dialog row that keeps its main text view and a bindable VipFunction
 * whose title feeds that view. The left and right dot views reach the constructor but are not
 * stored as fields.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.bridge.status.setting.VipViewModel;

public abstract class AdapterDialogVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMain;

  @Bindable
  public VipViewModel.VipFunction mVipFunction;

  public AdapterDialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftDot, TextView tvRightDot, TextView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain = tvMain;
  }

  public abstract void setVipFunction(@Nullable VipViewModel.VipFunction vipFunction);
}
