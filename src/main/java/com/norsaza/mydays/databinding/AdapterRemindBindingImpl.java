/*
 * Builds the reminder-row binding from an inflated view. mapBindings collects the root and nine
 * id-matched views into a ten-slot array. The array constructor casts them and passes them to
 * AdapterRemindBinding in that class's alphabetical parameter order. The row has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit,
 * and setVariable and onFieldChange change nothing.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

public class AdapterRemindBindingImpl extends AdapterRemindBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root is slot 0 and the views found by id take slots 1 to 9, giving an array size of 10.
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here are the indexes the casts below read. For example, deleteButton is
    // bindings[9] because delete_button is put at 9.
    sViewsWithIds.put(R.id.detail_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.category_text, 3);
    sViewsWithIds.put(R.id.date_text, 4);
    sViewsWithIds.put(R.id.surplus_label, 5);
    sViewsWithIds.put(R.id.surplus_count, 6);
    sViewsWithIds.put(R.id.days_label, 7);
    sViewsWithIds.put(R.id.edit_button, 8);
    sViewsWithIds.put(R.id.delete_button, 9);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public AdapterRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public AdapterRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. There are no variables, so executeBindings just clears it.
        mDirtyFlags = 0x1L;
    }
    // The constructor calls this too, so every new row schedules one executeBindings pass.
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
    // No variable is stored, and the result is true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the library that no field change needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
