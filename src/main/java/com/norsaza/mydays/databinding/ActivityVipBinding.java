/*
 * Holds the activity_vip views that are found by id, plus the binding of the included title bar.
 * ActivityVipBindingImpl fills these fields through the constructor. bind looks up or creates the
 * binding for a view already inflated from that layout.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.R;

/**
 * Base binding for activity_vip, bound through DataBindingUtil.setContentView. It has no variables;
 * the activity reads the views directly.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutVipHeader;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 1 for the title bar, which
   * it watches as local field 0.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutVipHeader, RecyclerView rvVipRights, IncludeTitleBinding titleBar,
      TextView tvBuy, TextView tvUserType, TextView tvVipDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVipHeader = layoutVipHeader;
    this.rvVipRights = rvVipRights;
    this.titleBar = titleBar;
    // Registering titleBar as a contained binding lets its rebind requests reach this binding, and
    // executeBindings then flushes it.
    setContainedBinding(this.titleBar);
    this.tvBuy = tvBuy;
    this.tvUserType = tvUserType;
    this.tvVipDesc = tvVipDesc;
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_vip for this cast to hold.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
