/*
 * Shows a VipFunction's title in a dialog row. setVipFunction stores the value, marks bit 0x1
 * dirty and requests a rebind; executeBindings later copies the title into tvMain. Flags are read
 * and cleared under the object's lock, so a setter that runs during a pass marks a bit for the
 * next pass. invalidateAll sets bit 0x2 to force a full pass.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;

public class AdapterDialogVipBindingImpl extends AdapterDialogVipBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The dots take slots 2 and 3; the constructor reads tvMain from slot 1 and the root from slot
    // 0.
    sViewsWithIds.put(R.id.tv_left_dot, 2);
    sViewsWithIds.put(R.id.tv_right_dot, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterDialogVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AdapterDialogVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order: left dot from slot 2, right dot from slot 3, tvMain
    // from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidate; it never collides with the setter's bit 0x1, and the 0x3
        // mask in executeBindings matches either one.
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
    // Id 1 is the VipFunction variable; any other id leaves the binding unchanged and returns
    // false.
    if (1 == variableId) {
      setVipFunction((com.norsaza.mydays.bridge.status.setting.VipViewModel.VipFunction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVipFunction(@Nullable VipViewModel.VipFunction VipFunction) {
    this.mVipFunction = VipFunction;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are notified before the rebind is scheduled.
    notifyPropertyChanged(1);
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
    com.norsaza.mydays.bridge.status.setting.VipViewModel.VipFunction vipFunction = mVipFunction;
    java.lang.String stringValueVipFunctionGetTitle = null;

    // Mask 0x3 covers both the setter bit and the invalidate bit. Example: after construction the
    // flags are 0x2, and a setVipFunction before the pass makes them 0x3, so the title is read
    // once.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null function leaves the title null, so tvMain is given null text.
        if (vipFunction != null) {
          stringValueVipFunctionGetTitle = vipFunction.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMain, stringValueVipFunctionGetTitle);
    }
  }
}
