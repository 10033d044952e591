/*
 * Declares the typed view holder for the fragment_remind_show layout. It keeps the back button,
 * the included title bar binding and five text views, plus two bindable variables: a
 * RemindShowViewModel and a RemindShowFragment.ShowClickHandler. A concrete subclass supplies the
 * setters and pushes values into the views. The static bind methods turn an already inflated root
 * view into that subclass.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.bridge.status.remind.RemindShowViewModel;
import com.norsaza.mydays.ui.page.remind.RemindShowFragment;

public abstract class FragmentRemindShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNote;

  @Bindable
  public RemindShowViewModel mViewModel;

  @Bindable
  public RemindShowFragment.ShowClickHandler mListener;

  /**
   * Only the views listed as fields are kept from these arguments. _localFieldCount tells the base
   * class how many observable slots the subclass will register.
   */
  public FragmentRemindShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ConstraintLayout clToday, IncludeTitleBarBinding titleBar,
      SmartRefreshLayout refreshLayout, NestedScrollView sv, TextView tvDate, TextView tvDesc,
      TextView tvRemindTime, TextView tvCountdown, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.titleBar = titleBar;
    // Links the included title bar binding to this one as its container.
    setContainedBinding(this.titleBar);
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvRemindTime = tvRemindTime;
    this.tvCountdown = tvCountdown;
    this.tvNote = tvNote;
  }

  public abstract void setViewModel(@Nullable RemindShowViewModel viewModel);

  public abstract void setListener(@Nullable RemindShowFragment.ShowClickHandler listener);

  @NonNull
  public static FragmentRemindShowBinding bind(@NonNull View view) {
    // Uses whichever DataBindingComponent DataBindingUtil holds as its default, which may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentRemindShowBinding)bind(bindingComponent, view, com.norsaza.mydays.R.layout.fragment_remind_show);
  }
}
