package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The year header row of the moment list. It declares no bindable variables.
 */
public abstract class AdapterMomentYearBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvYear;

  public AdapterMomentYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvYear = tvYear;
  }
}
