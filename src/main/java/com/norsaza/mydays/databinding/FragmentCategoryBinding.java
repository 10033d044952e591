/*
 * Base binding for the fragment_category layout, keeping the included title bar and the recycler
 * view; subclasses decide what setViewModel and setHandler do. The bind methods recover this
 * binding from a view inflated from that layout.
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
import com.norsaza.mydays.bridge.status.remind.CategoryViewModel;
import com.norsaza.mydays.ui.page.remind.CategoryFragment;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included binding as contained in this one, so rebind requests from the title
    // bar go through here.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  public abstract void setHandler(@Nullable CategoryFragment.CategoryHandler handler);

  public static FragmentCategoryBinding bind(@NonNull View view) {
    // Supplies the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the right binding class is built; the component may be null.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
