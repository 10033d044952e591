package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One background cell: the picture, an overlay for the lock or selection mark, a lock icon and
 * a label for the custom entry. It declares no bindable variables.
 */
public abstract class AdapterBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView overlay;

  public AdapterBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label, ImageView lock, ImageView overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
    this.lock = lock;
    this.overlay = overlay;
  }
}
