/*
 * Abstract binding for a moment row that keeps only the root constraint layout and the content
 * layout as fields; the image, date, time and content views are accepted by the constructor but
 * not stored.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMomentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llContent;

  public AdapterMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivMoment, LinearLayout llContent, TextView tvDate,
      TextView tvTime, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.llContent = llContent;
  }
}
