/*
 * Base for the fragment_category_add layout binding. It keeps the save button, the name input and
 * the included title bar, and holds the view model and handler fields that a subclass fills
 * through its setters. The static bind methods turn an already inflated view back into this
 * binding.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.CategoryAddViewModel;
import com.norsaza.mydays.ui.page.remind.CategoryAddFragment;

public abstract class FragmentCategoryAddBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  public CategoryAddViewModel mViewModel;

  @Bindable
  public CategoryAddFragment.CategoryAddHandler mHandler;

  public FragmentCategoryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, EditText nameInput, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, NestedScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.titleBar = titleBar;
    // Registers the title bar as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable CategoryAddViewModel viewModel);

  public abstract void setHandler(@Nullable CategoryAddFragment.CategoryAddHandler handler);

  public static FragmentCategoryAddBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class to build; the cast assumes the view was inflated from
    // fragment_category_add.
    return (FragmentCategoryAddBinding)bind(component, view, R.layout.fragment_category_add);
  }
}
