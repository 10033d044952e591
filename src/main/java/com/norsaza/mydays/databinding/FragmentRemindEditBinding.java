/*
 * Holds typed references to the views of the remind edit layout and two bindable variables, the
 * view model and the click handler, which subclasses apply through the abstract setters. The
 * constructor only stores the views it is given, and it links the included title bar to this
 * binding. The static bind methods attach a binding to a view that was already inflated from
 * fragment_remind_edit.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.RemindEditViewModel;
import com.norsaza.mydays.ui.page.remind.RemindEditFragment;

/**
 * Base binding for the remind edit layout. The title field is bound both ways to viewModel.title;
 * the picker rows show the model's texts and call the click handler.
 */
public abstract class FragmentRemindEditBinding extends ViewDataBinding {
  @Bindable
  public RemindEditViewModel mViewModel;

  @Bindable
  public RemindEditFragment.ClickHandler mClickHandler;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final ImageView notifyTip;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final LinearLayout repeatView;

  @NonNull
  public final TextView saveButton;

  /**
   * This is a binding of its own, for the included title bar, and not a plain view.
   */
  @NonNull
  public final IncludeTitleBarBinding toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvWeek;

  public FragmentRemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryLayout, EditText contentView, LinearLayout dateLayout,
      LinearLayout notifyLayout, ImageView notifyTip, LinearLayout repeatLayout,
      LinearLayout repeatView, TextView saveButton, IncludeTitleBarBinding toolbar,
      TextView tvCategory, TextView tvDate, TextView tvNotify, TextView tvRepeat, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.contentView = contentView;
    this.dateLayout = dateLayout;
    this.notifyLayout = notifyLayout;
    this.notifyTip = notifyTip;
    this.repeatLayout = repeatLayout;
    this.repeatView = repeatView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    // The title bar is registered as a contained binding so that it rebinds together with this
    // binding and follows the same lifecycle owner. Without this, its pending bindings would not
    // run when this binding executes.
    setContainedBinding(this.toolbar);
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvNotify = tvNotify;
    this.tvRepeat = tvRepeat;
    this.tvWeek = tvWeek;
  }

  public abstract void setViewModel(@Nullable RemindEditViewModel viewModel);

  public abstract void setClickHandler(@Nullable RemindEditFragment.ClickHandler clickHandler);

  /**
   * This delegates to the two-argument bind with the default component from DataBindingUtil, which
   * may be null if none was set.
   */
  public static FragmentRemindEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_remind_edit for this cast to hold.
    return (FragmentRemindEditBinding)bind(component, view, R.layout.fragment_remind_edit);
  }
}
