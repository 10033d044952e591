/*
 * Turns taps on an image cell into calls on the add-moment click handler. Tapping the container
 * leads to pickImages and tapping the action button to removeImage, each given the cell's current
 * item. Two PositionClickListeners, built with ids 2 and 1, call back into onItemClick, whose case
 * 1 picks images and case 2 removes the image. The listeners are attached only when the
 * full-invalidate bit 0x4 is dirty; the item and listener setters only store values and set bits
 * 0x1 and 0x2.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;
import com.norsaza.mydays.ui.page.moment.MomentAddFragment;

import ui.click.PositionClickListener;

public class AdapterMomentAddImageBindingImpl extends AdapterMomentAddImageBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the thumbnail and add icon are mapped by id, to slots 2 and 3; the constructor reads
    // the container from slot 0 and the action button from slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_thumb, 2);
    sViewsWithIds.put(R.id.iv_add, 3);
  }

  public long mDirtyFlags = -1L;

  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;

  public AdapterMomentAddImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AdapterMomentAddImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.btnAction.setTag(null);
    this.flContainer.setTag(null);
    setRootTag(root);
    // The button's listener is built with 2 and the container's with 1; these numbers line up with
    // the switch cases in onItemClick.
    mCallback3 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidate bit is the only one that makes executeBindings attach the two click
        // listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is the item and id 4 the listener, matching the ids sent by notifyPropertyChanged; any
    // other id returns false.
    if (1 == variableId) {
      setItem((com.norsaza.mydays.bridge.status.moment.MomentAddViewModel.LocationItem) variable);
    }
    else if (4 == variableId) {
      setListener((com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MomentAddViewModel.LocationItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable MomentAddFragment.MomentClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Attachment happens only on a full invalidate, such as the one the constructor triggers; item
    // or listener changes need no reattachment because onItemClick reads both fields at tap time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.btnAction.setOnClickListener(mCallback3);
      this.flContainer.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onItemClick(int position, View __view) {
    // A position other than 1 or 2 matches no case and the tap does nothing.
    switch(position) {
      case 1: {
        // localize variables for thread safety
        com.norsaza.mydays.bridge.status.moment.MomentAddViewModel.LocationItem item = mItem;
        com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler listener = mListener;
        boolean listenerJavaLangObjectNull;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set the tap is dropped; a null item is still passed on.
        if (listenerJavaLangObjectNull) {
          listener.pickImages(item);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.norsaza.mydays.bridge.status.moment.MomentAddViewModel.LocationItem item = mItem;
        com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler listener = mListener;
        boolean listenerJavaLangObjectNull;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          // Removal receives the same item read at tap time, so it reflects the latest setItem
          // call.
          listener.removeImage(item);
        }
        break;
      }
    }
  }
}
