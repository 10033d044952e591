/*
 * Binds a layout whose root FrameLayout sits in slot 0 and whose tvConfirm sits in slot 1; slots 2
 * to 8 are id-only views. setClickHandler stores a confirm handler and flags a rebind. The first
 * pass, driven by bit 0x2 from invalidateAll, attaches a PositionClickListener to tvConfirm. Each
 * click then calls onConfirm on whatever handler is stored at that moment.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsaza.mydays.R;

import ui.click.PositionClickListener;

public class PickerviewCustomNotify1BindingImpl extends PickerviewCustomNotify1Binding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven id-only views map to slots 2 to 8. tvConfirm at slot 1 has no entry; it is found
        // by its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_tip_time, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_comment, 4);
        sViewsWithIds.put(R.id.timepicker, 5);
        sViewsWithIds.put(R.id.rv_h, 6);
        sViewsWithIds.put(R.id.rv_m, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PickerviewCustomNotify1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PickerviewCustomNotify1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange never schedules a
        // rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // The tag used to locate tvConfirm is cleared once it is held in a field.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the one-time listener setup; bit 0x1 belongs to the click handler.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the click handler, is accepted; any other id returns false.
        if (4 == variableId) {
            setClickHandler((com.norsaza.mydays.ui.view.NotifyPopup.ConfirmClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.norsaza.mydays.ui.view.NotifyPopup.ConfirmClickHandler Popup) {
        // The handler goes into the field named popup and is read again on each click, so
        // replacing or clearing it needs no listener change. Bit 0x1 triggers no work in
        // executeBindings.
        this.popup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x2, so the first pass attaches the listener.
        // A later setClickHandler sets only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvConfirm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popup
        com.norsaza.mydays.ui.view.NotifyPopup.ConfirmClickHandler popup = this.popup;
        // popup != null
        boolean popupJavaLangObjectNull = false;



        // With no handler stored, a click on tvConfirm is ignored. sourceId is not checked because
        // 1 is the only id used.
        popupJavaLangObjectNull = (popup) != (null);
        if (popupJavaLangObjectNull) {


            popup.onConfirm();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popup
        flag 1 (0x2L): null
    flag mapping end*/
}
