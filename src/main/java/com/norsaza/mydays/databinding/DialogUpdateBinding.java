package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The update dialog: version and change text, the update button and a close button that is
 * hidden for a forced update. It declares no bindable variables.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView versionText;

  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView contentText, TextView updateButton, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.updateButton = updateButton;
    this.versionText = versionText;
  }
}
