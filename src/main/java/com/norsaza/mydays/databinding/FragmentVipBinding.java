/*
 * Holds typed references to views of the fragment_vip layout and a bindable presenter, and leaves
 * the variable setters to a subclass. The constructor receives views that are already resolved.
 * The static bind methods attach to a view that is already inflated.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.ui.page.setting.VipFragment;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public VipFragment.UpgradeHandler presenter;

  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, NestedScrollView sv, TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.titleBar = titleBar;
    // Marks titleBar as contained by this binding, so rebind requests from the nested title bar
    // are routed through this one.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  public abstract void setPresenter(@Nullable VipFragment.UpgradeHandler presenter);

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_vip tells the base class which binding to create. The cast holds
    // only for a view inflated from that layout.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
