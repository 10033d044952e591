/*
 * Exposes the frame container of a moment detail image cell; the Sketch image view is accepted by
 * the constructor but only the container is stored.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.panpf.sketch.SketchImageView;

public abstract class AdapterMomentDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  public AdapterMomentDetailImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SketchImageView ivImage, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
