/*
 * Builds a moment row binding that includes a realtime blur view. It maps the root and six id'd
 * views into a seven-slot array and passes them to the parent constructor in that constructor's
 * parameter order. No variables are bound, so executeBindings only clears the single dirty bit set
 * by invalidateAll.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

public class AdapterMomentBlurBindingImpl extends AdapterMomentBlurBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot the constructor casts from; the blur view sits at 5 but is passed
    // first.
    sViewsWithIds.put(R.id.tv_date, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(R.id.iv_moment, 4);
    sViewsWithIds.put(R.id.blur_view, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
  }

  public long mDirtyFlags = -1L;

  public AdapterMomentBlurBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public AdapterMomentBlurBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent: blur view, root, image, content layout, content text, date, time.
    // Each cast must match the view type at that slot, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to bind, so a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
