/*
 * Shows a DestroyAccountViewModel's reason text and routes the confirm button's click to a
 * DestroyAccountHandler. Setters OR bits into mDirtyFlags, and field changes come in through
 * onFieldChange. executeBindings copies and clears the bits under synchronized(this), re-reads
 * reason when its bits call for it, installs the click listener on a full invalidate and ends with
 * the title bar's pass. The text binding is one-way: no listener writes edits back.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

/**
 * Binds fragment_destory_account. textView shows viewModel.reason, and the confirm button below it
 * calls handler.onBackClick() through a PositionClickListener.
 */
public class FragmentDestoryAccountBindingImpl extends FragmentDestoryAccountBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root frame, 1 linear layout, 2 reason text, 3 confirm button, 4 the title
        // bar include (inside slot 1), 5 and 6 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentDestoryAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDestoryAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is viewModel.reason and 1 is the contained title bar.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // textView is the superclass's slot-2 view, the one that shows the reason.
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than ORing them; 0x10 falls within both masks
                // that executeBindings tests, 0x15 and 0x10, so every step runs.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the contained title bar has bindings that have not run.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 2 and 3 are accepted; a false return means this layout has no variable with
        // that id.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.DestroyAccountViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.setting.DestoryAccountFragment.DestroyAccountHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.DestroyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is within 0x15, so the next pass reads reason from the new view model and
            // re-registers its listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.setting.DestoryAccountFragment.DestroyAccountHandler Handler) {
        // The handler is read at click time, so no rebind is needed.
        this.mHandler = Handler;
        synchronized(this) {
            // No mask tests 0x8 and no rebind is requested, so the bit only keeps
            // hasPendingBindings true until a later pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelReason(androidx.databinding.ObservableField<java.lang.String> ViewModelReason, int fieldId) {
        // Field id 0 is the only one that marks reason as dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0x2 reaches no mask in executeBindings; the title bar rebinds itself through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a change made during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norsaza.mydays.bridge.status.setting.DestroyAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelReason = null;
        java.lang.String viewModelReasonGet = null;

        // Worked case: a reason update sets 0x1, and 0x1 & 0x15 is 0x1, so reason is read again; a
        // handler change alone, 0x8, gives 0 and skips this block.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.reason;
                }
                // Moves the reason listener to the current field, or drops it when the view model
                // or the field is null.
                updateRegistration(0, viewModelReason);

                if (viewModelReason != null) {
                    // read viewModel.reason.get()
                    viewModelReasonGet = viewModelReason.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This step runs after the listener step, but the two touch different views, so their
            // order does not matter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelReasonGet);
        }
        // Applies the title bar's pending bindings at the end of each pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.norsaza.mydays.ui.page.setting.DestoryAccountFragment.DestroyAccountHandler handler = mHandler;
        // A click with no handler set is ignored.
        if ((handler) != (null)) {

            handler.onBackClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
