package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

import app.support.base.ui.popup.WheelPopup;
import ui.click.PositionClickListener;

/**
 * The cancel and confirm buttons call the listener through PositionClickListener ids 1 and 2.
 */
public class PopupWheelBindingImpl extends PopupWheelBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The two buttons carry click expressions and are found by their tags in slots 1 and 2, so
    // only the wheel needs an id. The array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wheel_view, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public PopupWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PopupWheelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (com.contrarywind.view.WheelView) bindings[3]
        );
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Id 1 is cancel and id 2 confirm. These ids must match the cases in onItemClick.
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full rebind and 0x1 marks a new listener, which needs no view update.
        mDirtyFlags = 0x2L;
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
    // Id 4 is listener. Other ids return false.
    if (4 == variableId) {
      setListener((WheelPopup.Listener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable WheelPopup.Listener Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // The listeners are attached only on a full rebind. They read listener at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnCancel.setOnClickListener(mCallback1);
      this.btnConfirm.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View __view) {
    // localize variables for thread safety
    WheelPopup.Listener listener = this.listener;
    boolean listenerJavaLangObjectNull;

    // A null listener drops the click. Other ids do nothing.
    listenerJavaLangObjectNull = (listener) != (null);
    switch(sourceId) {
      case 1: {
        if (listenerJavaLangObjectNull) {
          listener.onCancel();
        }
        break;
      }
      case 2: {
        if (listenerJavaLangObjectNull) {
          listener.onConfirm();
        }
        break;
      }
    }
  }
}
