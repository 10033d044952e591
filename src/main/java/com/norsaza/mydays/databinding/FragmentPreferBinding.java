/*
 * Declares the binding for the fragment_prefer layout. It exposes the included title bar and the
 * two switches that mirror view model flags, and it keeps the current view model in a bindable
 * field. Subclasses implement the view model and handler setters. The static bind methods attach
 * to an already inflated view of that layout and return the matching binding.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.PreferViewModel;
import com.norsaza.mydays.ui.page.setting.PreferFragment;

public abstract class FragmentPreferBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SwitchButton notifierSwitch;

  @NonNull
  public final SwitchButton historySwitch;

  @Bindable
  public PreferViewModel mViewModel;

  public FragmentPreferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, ConstraintLayout clNotifier, IncludeTitleBarBinding titleBar,
      ImageView ivHistory, ImageView ivNotifier, SmartRefreshLayout refreshLayout,
      SwitchButton notifierSwitch, SwitchButton historySwitch, NestedScrollView sv,
      TextView tvHistory, TextView tvNotifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Making the title bar a contained binding sends its rebind requests through this one.
    setContainedBinding(this.titleBar);
    this.notifierSwitch = notifierSwitch;
    this.historySwitch = historySwitch;
  }

  public abstract void setViewModel(@Nullable PreferViewModel viewModel);

  public abstract void setEventHandler(@Nullable PreferFragment.PreferClickHandler handler);

  public static FragmentPreferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_prefer from the layout id and casts it to this type; the
    // component may be null.
    return (FragmentPreferBinding)bind(component, view, R.layout.fragment_prefer);
  }
}
