/*
 * Base binding for the fragment_destory_account layout. It keeps a text view and the included
 * title bar, and declares fields for the view model and handler that subclasses set. The static
 * bind methods look this binding up from an inflated view.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.DestroyAccountViewModel;
import com.norsaza.mydays.ui.page.setting.DestoryAccountFragment;

public abstract class FragmentDestoryAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * A plain field with no initial value, so it starts null, as does mHandler.
   */
  @Bindable
  public DestroyAccountViewModel mViewModel;

  @Bindable
  public DestoryAccountFragment.DestroyAccountHandler mHandler;

  public FragmentDestoryAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.titleBar = titleBar;
    // Ties the title bar's binding to this one, so any rebind it asks for is handled by this
    // binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable DestroyAccountViewModel viewModel);

  public abstract void setHandler(@Nullable DestoryAccountFragment.DestroyAccountHandler handler);

  public static FragmentDestoryAccountBinding bind(@NonNull View view) {
    // Fills in the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestoryAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding to create for the given view.
    return (FragmentDestoryAccountBinding)bind(component, view, R.layout.fragment_destory_account);
  }
}
