package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.SettingViewModel;
import com.norsaza.mydays.ui.page.setting.SettingFragment;

import ui.click.PositionClickListener;

/**
 * Cell clicks go through a PositionClickListener that calls back onItemClick with id 1.
 */
public class AdapterSettingBindingImpl extends AdapterSettingBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root is slot 0 and the three views take slots 1 to 3, giving an array size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.iv_badge, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public AdapterSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AdapterSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order (badge, icon, name), which differs from slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created once, so every full rebind attaches the same listener instance.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is a full rebind, and 0x1 and 0x2 mark the item and the listener. Only 0x4
        // triggers any view work.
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
    // Id 1 is item and id 4 is listener. Other ids return false.
    if (1 == variableId) {
      setItem((com.norsaza.mydays.bridge.status.setting.SettingViewModel.SettingItem) variable);
    }
    else if (4 == variableId) {
      setListener((com.norsaza.mydays.ui.page.setting.SettingFragment.SettingActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SettingViewModel.SettingItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable SettingFragment.SettingActions Listener) {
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
    // The click listener is attached only on a full rebind. Later item or listener changes need
    // no view update because onItemClick reads the fields when the cell is tapped.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int position, View __view) {
    // localize variables for thread safety
    com.norsaza.mydays.bridge.status.setting.SettingViewModel.SettingItem item = mItem;
    SettingFragment.SettingActions listener = mListener;
    boolean listenerJavaLangObjectNull;

    // A null listener drops the click. A null item is still passed to handleItemClick.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.handleItemClick(item);
    }
  }
}
