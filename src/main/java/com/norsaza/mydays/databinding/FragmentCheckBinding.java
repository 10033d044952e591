/*
 * Base binding for the fragment_check layout, keeping the included title bar and the FrameLayout
 * passed in as frameBottom; subclasses implement the view model and handler setters. Callers get
 * an instance from a view through the static bind methods.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.main.CheckViewModel;
import com.norsaza.mydays.ui.page.main.CheckFragment;

public abstract class FragmentCheckBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final FrameLayout frameBottom;

  public FragmentCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, FrameLayout frameBottom, NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the title bar as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.titleBar);
    this.frameBottom = frameBottom;
  }

  public abstract void setViewModel(@Nullable CheckViewModel viewModel);

  public abstract void setHandler(@Nullable CheckFragment.CheckClickHandler handler);

  public static FragmentCheckBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class created for the view.
    return (FragmentCheckBinding)bind(component, view, R.layout.fragment_check);
  }
}
