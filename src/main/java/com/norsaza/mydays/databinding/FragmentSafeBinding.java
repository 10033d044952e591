/*
 * Declares the typed holder for the fragment_safe layout: the root ConstraintLayout, the included
 * title bar binding and the lock switch, plus a bindable SafeViewModel. A concrete subclass
 * implements the two setters and the view updates. The static bind methods wrap an already
 * inflated root view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.bridge.status.setting.SafeViewModel;
import com.norsaza.mydays.ui.page.setting.SafeFragment;

public abstract class FragmentSafeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SwitchButton switchLock;

  @Bindable
  public SafeViewModel mViewModel;

  /**
   * clRoot is the view the subclass passes from slot 6, which is located by the cl_lock id, not
   * the layout's root.
   */
  public FragmentSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout,
      SwitchButton switchLock, NestedScrollView sv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.titleBar = titleBar;
    // Makes the title bar binding a child of this one.
    setContainedBinding(this.titleBar);
    this.switchLock = switchLock;
  }

  public abstract void setViewModel(@Nullable SafeViewModel viewModel);

  public abstract void setListener(@Nullable SafeFragment.ClickHandler listener);

  @NonNull
  public static FragmentSafeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSafeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_safe.
    return (FragmentSafeBinding)bind(bindingComponent, view, com.norsaza.mydays.R.layout.fragment_safe);
  }
}
