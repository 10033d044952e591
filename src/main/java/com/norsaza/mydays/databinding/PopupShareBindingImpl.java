/*
 * Binds a share popup in which ivWechat, ivMoments, ivQq and ivClose each get their own
 * PositionClickListener, numbered 1 to 4. All four route into the single onItemClick, which
 * switches on that number to call the matching method of the current ShareEventHandler.
 * setListener stores the handler and flags a rebind. The listeners are attached once, in the pass
 * driven by bit 0x2 from invalidateAll, and are not replaced by setListener.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsaza.mydays.R;

import ui.click.PositionClickListener;
import app.support.base.ui.popup.ShareWrapper;

public class PopupShareBindingImpl extends PopupShareBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // share_container and close_container are the id-only views at slots 5 and 6. The root and
        // the four image views are found by binding tags.
        sViewsWithIds.put(R.id.share_container, 5);
        sViewsWithIds.put(R.id.close_container, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public PopupShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PopupShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never schedules a rebind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags used to locate these views are cleared once the views are held in fields.
        this.ivClose.setTag(null);
        this.ivMoments.setTag(null);
        this.ivQq.setTag(null);
        this.ivWechat.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers the listener setup; setListener sets only bit 0x1.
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
        // Only variable id 4 maps to the listener; any other id returns false.
        if (4 == variableId) {
            setListener((ShareWrapper.ShareEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ShareWrapper.ShareEventHandler Listener) {
        // The handler is read at click time, so swapping it takes effect on the next tap without
        // reattaching listeners. Bit 0x1 triggers no work in executeBindings.
        this.listener = Listener;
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
        // The pairing is ivWechat to id 1, ivMoments to 2, ivQq to 3 and ivClose to 4. For
        // example, a tap on ivQq sends source id 3, which the switch turns into onSaveOnly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback4);
            this.ivMoments.setOnClickListener(mCallback2);
            this.ivQq.setOnClickListener(mCallback3);
            this.ivWechat.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        ShareWrapper.ShareEventHandler listener = this.listener;



        // Each case checks the snapshot for null, so taps are ignored while no listener is set. An
        // id outside 1 to 4 matches no case and calls nothing.
        switch(sourceId) {
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSaveOnly();
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClose();
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onShareWechat();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onShareMoments();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
