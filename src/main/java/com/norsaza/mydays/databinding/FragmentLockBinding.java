/*
 * Abstract base binding for the lock layout, exposing the included title bar, the pattern lock
 * view and a text view, plus a bindable LockViewModel that the generated subclass sets through
 * setViewModel. The static bind methods attach to an already inflated fragment_lock view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.LockViewModel;
import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

public abstract class FragmentLockBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView textView;

  @Bindable
  public LockViewModel mViewModel;

  /**
   * Registers titleBar as a contained binding, which ties the included binding to this one as its
   * parent.
   */
  public FragmentLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, ImageView ivLogo, PatternLockView patternLockView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.patternLockView = patternLockView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable LockViewModel viewModel);

  /**
   * Casts whatever binding the library produces for fragment_lock on this view; the one-argument
   * overload passes the default component.
   */
  @Deprecated
  public static FragmentLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLockBinding)bind(component, view, R.layout.fragment_lock);
  }

  public static FragmentLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
