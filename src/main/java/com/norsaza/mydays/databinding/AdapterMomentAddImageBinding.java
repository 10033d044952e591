/*
 * Abstract binding for one image cell on the add-moment screen. It keeps an action button, an add
 * icon, a thumbnail and the container frame, plus a bindable LocationItem and a click handler. The
 * subclass reads both variables when the cell or its button is tapped.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;
import com.norsaza.mydays.ui.page.moment.MomentAddFragment;

public abstract class AdapterMomentAddImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Passed to the handler on each tap; it stays null if never set.
   */
  @Bindable
  public MomentAddViewModel.LocationItem mItem;

  @Bindable
  public MomentAddFragment.MomentClickHandler mListener;

  public AdapterMomentAddImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAction, ImageView ivAdd, ImageView ivThumb,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAdd = ivAdd;
    this.ivThumb = ivThumb;
    this.flContainer = flContainer;
  }

  public abstract void setItem(@Nullable MomentAddViewModel.LocationItem item);

  public abstract void setListener(@Nullable MomentAddFragment.MomentClickHandler listener);
}
