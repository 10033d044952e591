/*
 * Abstract binding for the wallpaper list screen that keeps the title bar binding and the
 * RecyclerView, and leaves the viewModel and handler setters to a concrete subclass. The
 * one-argument bind uses the library's default component and delegates to the deprecated overload.
 * That overload binds the view as R.layout.fragment_bg and casts the result.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.BgViewModel;
import com.norsaza.mydays.ui.page.setting.BgFragment;

/**
 * Base for the wallpaper list binding. Only titleBar and recyclerView are exposed.
 */
public abstract class FragmentBgBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and sv are accepted but not kept in fields.
   */
  public FragmentBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Marks this binding as the title bar's container, so the included layout's rebind requests
    // are routed through this one.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BgViewModel viewModel);

  public abstract void setHandler(@Nullable BgFragment.BgClickHandler handler);

  public static FragmentBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBgBinding)bind(component, view, R.layout.fragment_bg);
  }
}
