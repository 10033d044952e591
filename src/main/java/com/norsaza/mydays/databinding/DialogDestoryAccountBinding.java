package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The confirm dialog before the account is deleted: a close view and the cancel and confirm
 * buttons. It declares no bindable variables.
 */
public abstract class DialogDestoryAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView confirmButton;

  public DialogDestoryAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ImageView closeView, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeView = closeView;
    this.confirmButton = confirmButton;
  }
}
