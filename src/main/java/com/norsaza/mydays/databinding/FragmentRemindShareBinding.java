/*
 * Holds the views of the remind share layout and two bindable variables, the view model and the
 * click listener, for a subclass that supplies the setters and the binding pass. The constructor
 * receives each view in a fixed order and stores it in a public final field. The static bind
 * overloads attach a binding to an already inflated view of this layout. The one-argument overload
 * passes the default component on to the two-argument one.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.RemindShareViewModel;
import com.norsaza.mydays.ui.page.remind.RemindShareFragment;

/**
 * Base binding for the remind share layout. shareCard is the view that gets captured; the five
 * texts on it come from the view model, and the buttons call the listener.
 */
public abstract class FragmentRemindShareBinding extends ViewDataBinding {
  /**
   * Assign this through setViewModel, which marks the texts dirty and requests a rebind; writing
   * the field directly schedules nothing.
   */
  @Bindable
  public RemindShareViewModel mViewModel;

  /**
   * Read when a button is clicked rather than during a binding pass, so a newly set listener takes
   * effect on the next click.
   */
  @Bindable
  public RemindShareFragment.ShareClickHandler mListener;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView friendButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout shareCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView wechatButton;

  /**
   * Views arrive by position, so this parameter order must match what the implementation passes.
   */
  public FragmentRemindShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView backgroundImage, TextView friendButton,
      ImageView qrCodeImage, TextView saveButton, LinearLayout shareCard, TextView tvContent,
      TextView tvDays, TextView tvFooter, TextView tvTitle, TextView tvUnit,
      TextView wechatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.friendButton = friendButton;
    this.qrCodeImage = qrCodeImage;
    this.saveButton = saveButton;
    this.shareCard = shareCard;
    this.tvContent = tvContent;
    this.tvDays = tvDays;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.wechatButton = wechatButton;
  }

  /**
   * Passing null clears the model, and the next binding pass then writes null to all five texts.
   */
  public abstract void setViewModel(@Nullable RemindShareViewModel viewModel);

  /**
   * Passing null makes later clicks do nothing until a listener is set again.
   */
  public abstract void setListener(@Nullable RemindShareFragment.ShareClickHandler listener);

  /**
   * Uses the component registered as the default and delegates to the overload below.
   */
  public static FragmentRemindShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_remind_share for this cast to hold.
    return (FragmentRemindShareBinding)bind(component, view, R.layout.fragment_remind_share);
  }
}
