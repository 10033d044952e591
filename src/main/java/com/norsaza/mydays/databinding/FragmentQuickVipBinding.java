/*
 * Declares the binding for the fragment_quick_vip layout. It exposes no views, only setters for a
 * view model and a click handler that subclasses implement. The static bind methods attach to an
 * inflated view of that layout and use the default binding component unless one is passed.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.ui.page.setting.QuickVipFragment;

public abstract class FragmentQuickVipBinding extends ViewDataBinding {
  public FragmentQuickVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  public abstract void setEventHandler(@Nullable QuickVipFragment.ClickHandler handler);

  public static FragmentQuickVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickVipBinding)bind(component, view, R.layout.fragment_quick_vip);
  }
}
