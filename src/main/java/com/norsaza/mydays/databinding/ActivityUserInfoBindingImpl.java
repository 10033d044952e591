/*
 * Wires the user-info layout into its binding. Six ids map to slots 1 to 6, mapBindings fills a
 * seven-slot array with the root at slot 0, and the array constructor casts each slot into the
 * superclass fields in parameter order. The lone dirty flag is set by invalidateAll, which also
 * requests a rebind, and is cleared by executeBindings. hasPendingBindings reports whether that
 * flag is still set.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

/**
 * Binds activity_user_info by id only: there are no variables, so executeBindings only clears the flag.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

  /**
   * Null: this layout includes no other binding layout.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; every other view is found by its id, giving 7 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rl_head, 3);
    sViewsWithIds.put(R.id.img_head, 4);
    sViewsWithIds.put(R.id.tv_nickname, 5);
    sViewsWithIds.put(R.id.tv_mobile, 6);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * Overwritten with 0x1 by invalidateAll at the end of the constructor.
   */
  public long mDirtyFlags = -1L;

  public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 and the views mapped by id at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 holds the root, which this cast expects to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the tag the root carried while its views were being mapped.
    this.mboundView0.setTag(null);
    // Ties the binding to its root view, so lookups on that view return this instance.
    setRootTag(root);
    // Marks a rebind as pending so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues the rebind for a later frame rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from an invalidation until executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so clearing the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
}
