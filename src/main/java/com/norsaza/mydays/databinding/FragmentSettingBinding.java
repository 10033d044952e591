/*
 * Declares the typed holder for the fragment_setting layout: the included title bar binding, a
 * RecyclerView and three text views, plus a bindable SettingFragment.SettingActions listener. A
 * concrete subclass implements the setters and wires the clicks. The static bind methods wrap an
 * already inflated root view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.bridge.status.setting.SettingViewModel;
import com.norsaza.mydays.ui.page.setting.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvWx;

  @Bindable
  public SettingFragment.SettingActions mListener;

  /**
   * tvOptionA, tvOptionB and tvWx are stored in the order given; the subclass fills them from
   * slots 3, 2 and 8.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      NestedScrollView sv, TextView tvOptionA, TextView tvOptionB, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Links the included title bar binding to this one as its container.
    setContainedBinding(this.titleBar);
    this.rvList = rvList;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvWx = tvWx;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  public abstract void setListener(@Nullable SettingFragment.SettingActions listener);

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentSettingBinding)bind(bindingComponent, view, com.norsaza.mydays.R.layout.fragment_setting);
  }
}
