/*
 * Declares the binding for the moment-detail layout. It holds the included title bar's binding,
 * the views the layout exposes and the bindable view model, and leaves setViewModel and setHandler
 * to a concrete subclass. The static bind methods attach this type to a view that is already
 * inflated.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.moment.MomentDetailViewModel;
import com.norsaza.mydays.ui.page.moment.MomentDetailFragment;

public abstract class FragmentMomentDetailBinding extends ViewDataBinding {
  @Bindable
  public MomentDetailViewModel mViewModel;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * The local field count goes to the base class, which sizes its observer slots from it, and a
   * subclass must pass the views in this parameter order.
   */
  public FragmentMomentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, ImageView imageView1, ImageView imageView2,
      LinearLayout bottomLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      NestedScrollView nestedScroll, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Makes the title bar binding contained in this one, so it is rebound through this binding.
    setContainedBinding(this.titleBar);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  public abstract void setViewModel(@Nullable MomentDetailViewModel viewModel);

  public abstract void setHandler(@Nullable MomentDetailFragment.DetailClickHandler handler);

  public static FragmentMomentDetailBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through the base class with R.layout.fragment_moment_detail; the cast holds only when
    // the view was inflated from that layout.
    return (FragmentMomentDetailBinding)bind(component, view, R.layout.fragment_moment_detail);
  }
}
