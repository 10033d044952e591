/*
 * Abstract base binding for the login layout, holding the account and password inputs, the label
 * and action texts, the send-code and login texts, an image button and the included title bar. The
 * bindable fields mViewModel and mHandler belong to the subclass, which sets them through
 * setViewModel and setHandler. The static bind methods attach to an already inflated
 * fragment_login view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.main.LoginViewModel;
import com.norsaza.mydays.ui.page.main.LoginFragment;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView loginButtonText;

  @Bindable
  public LoginViewModel mViewModel;

  @Bindable
  public LoginFragment.LoginClickHandler mHandler;

  /**
   * Stores each view that has a field and registers titleBar as a contained binding, tying the
   * included binding to this one as its parent.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, TextView textLabel, TextView textAction, EditText accountInput,
      EditText passwordInput, IncludeTitleBarBinding titleBar, SmartRefreshLayout refreshLayout,
      NestedScrollView nestedScrollView, TextView textView, TextView sendCodeText,
      TextView loginButtonText, TextView tvForget, TextView findLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textLabel = textLabel;
    this.textAction = textAction;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.sendCodeText = sendCodeText;
    this.loginButtonText = loginButtonText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  public abstract void setHandler(@Nullable LoginFragment.LoginClickHandler handler);

  /**
   * Casts the binding the library produces for fragment_login on this view; the one-argument
   * overload supplies the default component.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
