/*
 * Builds the settings binding from an inflated view. The static table maps nine view ids to array
 * slots, mapBindings fills a ten-slot array from the view tree, and the second constructor casts
 * each slot into the matching superclass field. With no variables, the dirty flag is the only
 * state. The constructor calls invalidateAll, which sets the flag and schedules a rebind, and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass.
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
 * Binds activity_setting by id only: there are no variables, so executeBindings only clears the flag.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; every other view is found by its id, giving 10 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rl_user_info, 3);
    sViewsWithIds.put(R.id.rl_agreement_type_one, 4);
    sViewsWithIds.put(R.id.rl_agreement_type_two, 5);
    sViewsWithIds.put(R.id.rl_share, 6);
    sViewsWithIds.put(R.id.rl_clear_cache, 7);
    sViewsWithIds.put(R.id.tv_version, 8);
    sViewsWithIds.put(R.id.logout, 9);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x1 before any
   * rebind runs.
   */
  public long mDirtyFlags = -1L;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 is one more than the highest slot, 9, so every mapped view has a place in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    // mapBindings puts the root in slot 0, and this cast requires the layout's root to be a
    // LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for mapping, now that the views have been found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind or getBinding call on the same view returns
    // this object instead of building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag, which stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Schedules executePendingBindings for a later frame instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings resets the flag.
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
    // No fields are observed, since the count passed up is 0, so no change can call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so resetting the flag ends the pass.
      mDirtyFlags = 0;
    }
  }
}
