/*
 * Declares the binding for the fragment_plugin layout. It holds the included title bar binding and
 * leaves two setters, one for a view model and one for a click handler, for subclasses to
 * implement. The static bind methods attach to an already inflated view of that layout, with or
 * without an explicit binding component, and return the matching binding.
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
import com.norsaza.mydays.bridge.status.setting.PluginViewModel;
import com.norsaza.mydays.ui.page.setting.PluginFragment;

public abstract class FragmentPluginBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  public FragmentPluginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView rv,
      NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registering the title bar as a contained binding sends its rebind requests through this
    // binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable PluginViewModel viewModel);

  public abstract void setEventHandler(@Nullable PluginFragment.PluginClickHandler handler);

  public static FragmentPluginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPluginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_plugin from the layout id and casts it to this type; the
    // component may be null.
    return (FragmentPluginBinding)bind(component, view, R.layout.fragment_plugin);
  }
}
