/*
 * Declares the binding for the moment-add layout. It keeps the views the layout exposes, the
 * bindable view model and click handler, and abstract setters that a concrete subclass implements
 * to schedule updates. The static bind methods attach this binding type to a view that is already
 * inflated.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.EditText;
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
import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;
import com.norsaza.mydays.ui.page.moment.MomentAddFragment;

public abstract class FragmentMomentAddBinding extends ViewDataBinding {
  @Bindable
  public MomentAddViewModel mViewModel;

  @Bindable
  public MomentAddFragment.MomentClickHandler mHandler;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * A subclass passes views from its bindings array in this parameter order, so the order here
   * must match the casts in that subclass's super call.
   */
  public FragmentMomentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, IncludeTitleBarBinding titleBar, ImageView imageView1,
      ImageView imageView2, LinearLayout submitLayout, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, NestedScrollView nestedScroll, TextView tvCount,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleBar = titleBar;
    // Marks the included title bar as contained in this binding, so it is rebound through this
    // binding rather than on its own.
    setContainedBinding(this.titleBar);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.submitLayout = submitLayout;
    this.recyclerView = recyclerView;
    this.textView1 = tvCount;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable MomentAddViewModel viewModel);

  public abstract void setHandler(@Nullable MomentAddFragment.MomentClickHandler handler);

  public static FragmentMomentAddBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_moment_add.
    return (FragmentMomentAddBinding)bind(component, view, R.layout.fragment_moment_add);
  }
}
