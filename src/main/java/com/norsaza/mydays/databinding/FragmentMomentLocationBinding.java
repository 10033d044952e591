/*
 * Holds the typed views of the moment location layout (the included title bar, the refresh layout
 * and the recycler view) and the abstract setters that a concrete binding implements. The static
 * bind methods attach a binding to an already-inflated fragment_moment_location view, using either
 * the default component or one that is passed in.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.moment.MomentLocationViewModel;
import com.norsaza.mydays.ui.page.moment.MomentLocationFragment;

public abstract class FragmentMomentLocationBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMomentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader header, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Marks titleBar as contained in this binding, so its updates run as part of this binding's.
    // rv is stored as recyclerView.
    setContainedBinding(this.titleBar);
    this.refreshLayout = refreshLayout;
    this.recyclerView = rv;
  }

  public abstract void setViewModel(@Nullable MomentLocationViewModel viewModel);

  public abstract void setHandler(@Nullable MomentLocationFragment.MomentLocationHandler handler);

  /**
   * Uses the default binding component. The deprecated overload takes an explicit one and checks
   * the view against R.layout.fragment_moment_location.
   */
  public static FragmentMomentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMomentLocationBinding)bind(component, view, R.layout.fragment_moment_location);
  }
}
