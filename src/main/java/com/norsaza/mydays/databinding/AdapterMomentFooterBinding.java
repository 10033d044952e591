package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The footer row at the end of the moment list. It declares no bindable variables.
 */
public abstract class AdapterMomentFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooter;

  public AdapterMomentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooter = tvFooter;
  }
}
