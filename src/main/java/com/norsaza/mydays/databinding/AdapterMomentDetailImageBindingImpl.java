/*
 * Creates the binding for one image cell in a moment's detail view. The root FrameLayout fills
 * slot 0 and the iv_thumb image fills slot 1 of a two-slot array, and both are passed up, the root
 * as flContainer. There are no variables, so invalidateAll only sets the flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

public class AdapterMomentDetailImageBindingImpl extends AdapterMomentDetailImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // flContainer is the root in slot 0, so only the image needs an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_thumb, 1);
  }

  public long mDirtyFlags = -1L;

  public AdapterMomentDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the single image mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public AdapterMomentDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image is a SketchImageView from the Sketch image library, and it comes first because the
    // superclass takes it before the container.
    super(bindingComponent, root, 0
        , (me.panpf.sketch.SketchImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // flContainer is the root, so this clears the root's mapping tag.
    this.flContainer.setTag(null);
    // Registers the binding on the root so that a recycled cell reuses it.
    setRootTag(root);
    // Leaves one rebind pending for the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. There are no variables, so executeBindings just clears it.
        mDirtyFlags = 0x1L;
    }
    // Queues the rebind for a later frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings resets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
