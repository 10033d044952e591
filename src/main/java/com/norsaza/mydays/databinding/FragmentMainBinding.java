/*
 * Exposes the two tab containers and a frame layout from an inflated fragment_main view, and
 * declares the setters through which the generated subclass receives its view model and click
 * handler.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.main.MainViewModel;
import com.norsaza.mydays.ui.page.main.MainFragment;

/**
 * Abstract binding for fragment_main, bound to a MainViewModel and a MainClickHandler. Unlike the
 * lock and login bindings, it holds no included binding.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bindable state owned by the subclass; callers supply it through the abstract setters below.
   */
  @Bindable
  public MainViewModel mViewModel;

  @Bindable
  public MainFragment.MainClickHandler mHandler;

  /**
   * Passes the local field count through to ViewDataBinding and keeps firstTab, secondTab and
   * frameLayout for callers.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, FrameLayout childFragmentContainer, LinearLayout firstTab,
      LinearLayout secondTab, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setHandler(@Nullable MainFragment.MainClickHandler handler);

  /**
   * Looks up the binding for fragment_main on the given view and casts it; the one-argument form
   * uses the default component.
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
