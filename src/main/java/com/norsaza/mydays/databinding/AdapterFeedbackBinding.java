/*
 * Exposes the two views of a feedback row, the content container and its text, as final fields
 * assigned once in the constructor after the parent receives the root and local field count.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvContent;

  public AdapterFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvContent = tvContent;
  }
}
