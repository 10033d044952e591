/*
 * Base binding for the fragment_feedback layout. The constructor keeps the submit button, the
 * content input, the included title bar and the recycler view. The view model and handler fields
 * start null and are marked bindable, while subclasses implement the setters. Static bind methods
 * produce the binding from a view inflated from that layout.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.norsaza.mydays.bridge.status.setting.FeedbackViewModel;
import com.norsaza.mydays.ui.page.setting.FeedbackFragment;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FeedbackViewModel mViewModel;

  @Bindable
  public FeedbackFragment.ActionHandler mHandler;

  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText contentInput, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, NestedScrollView sv,
      TextView tvContentLabel, TextView tvScreenshotLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.titleBar = titleBar;
    // Registers the title bar as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  public abstract void setHandler(@Nullable FeedbackFragment.ActionHandler handler);

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Null is a valid component here; DataBindingUtil returns the default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_feedback, whose layout id is passed along.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
