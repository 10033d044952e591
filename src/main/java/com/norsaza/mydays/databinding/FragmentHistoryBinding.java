/*
 * Base binding for the fragment_history layout, holding the included title bar and the recycler
 * view; the view model and handler setters are left to subclasses. Static bind methods return the
 * binding for a view inflated from that layout.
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
import com.norsaza.mydays.bridge.status.history.HistoryViewModel;
import com.norsaza.mydays.ui.page.history.HistoryFragment;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar's binding, routing its rebind requests
    // here.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  public abstract void setHandler(@Nullable HistoryFragment.HistoryItemClickHandler handler);

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // A shortcut that supplies the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_history layout id so the matching binding class is produced.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
