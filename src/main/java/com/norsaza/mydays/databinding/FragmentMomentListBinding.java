/*
 * Declares the typed view fields and the bindable handler for the moment list layout; a concrete
 * subclass fills them from the mapped views. The static bind methods attach a binding to an
 * already-inflated fragment_moment_list view, using either the default component or one that is
 * passed in.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.moment.MomentListViewModel;
import com.norsaza.mydays.ui.page.moment.MomentListFragment;

public abstract class FragmentMomentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set through setHandler in the subclass, which reads it when the back button is clicked.
   */
  @Bindable
  public MomentListFragment.AddClickHandler mHandler;

  /**
   * Subclasses pass views in parameter order. line is stored as divider and rv as recyclerView.
   */
  public FragmentMomentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ClassicsHeader header, IncludeTitleBarBinding titleBar, View line,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    // Marks titleBar as contained in this binding, so its updates run as part of this binding's.
    setContainedBinding(this.titleBar);
    this.divider = line;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rv;
  }

  public abstract void setViewModel(@Nullable MomentListViewModel viewModel);

  public abstract void setHandler(@Nullable MomentListFragment.AddClickHandler handler);

  /**
   * Uses the default binding component. The deprecated overload takes an explicit one and checks
   * the view against R.layout.fragment_moment_list.
   */
  public static FragmentMomentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMomentListBinding)bind(component, view, R.layout.fragment_moment_list);
  }
}
