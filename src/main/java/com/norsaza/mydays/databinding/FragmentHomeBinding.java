/*
 * Declares the view handles, the bindable view model and the click handler for the home layout,
 * plus static entry points that bind an already inflated view. The constructor takes every mapped
 * view in a fixed order and stores the ones exposed as fields, registering the title bar as a
 * contained binding. The setters for the view model and the presenter are left to a subclass.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.main.HomeViewModel;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.view.DragView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final ImageView guideImage;

  @Bindable
  public HomeViewModel mViewModel;

  @Bindable
  public HomeFragment.HomeClickHandler mPresenter;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageButton addButton, DragView dragView,
      ClassicsHeader header, ImageView guideImage,
      IncludeTitleBarBinding titleBarBinding, SmartRefreshLayout refreshLayout,
      RecyclerView rv, NestedScrollView sv, TextView tvDay, TextView titleText,
      TextView dateText, TextView countText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.dragView = dragView;
    this.guideImage = guideImage;
    this.titleBar = titleBarBinding;
    // Linking the included binding here makes this binding its parent, so its rebind requests go
    // through this one.
    setContainedBinding(this.titleBar);
    this.refreshLayout = refreshLayout;
    // The rv parameter is exposed under the name recyclerView.
    this.recyclerView = rv;
    this.titleText = titleText;
    this.dateText = dateText;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setPresenter(@Nullable HomeFragment.HomeClickHandler presenter);

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return ViewDataBinding.<FragmentHomeBinding>bind(component, view, R.layout.fragment_home);
  }
}
