/*
 * Keeps the lock switch's checked state in step with the ObservableBoolean lockEnabled of a
 * SafeViewModel. A change to that boolean, a new view model or a full invalidation sets bits in
 * mDirtyFlags. executeBindings then clears the bits under the lock, re-reads the boolean and
 * checks or unchecks the switch. The included title bar binding is invalidated, checked and
 * executed along with this one.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSafeBindingImpl extends FragmentSafeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 slots are: 0 the root FrameLayout, 1 the LinearLayout holding the title bar
        // include, 2 the switch, 3 the title bar binding, and 4 to 7 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 5);
        sViewsWithIds.put(com.norsaza.mydays.R.id.cl_lock, 6);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_title, 7);
    }
    // one bit per observed field or variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mRootFrame;
    @NonNull
    public final android.widget.LinearLayout mContentLayout;

    public FragmentSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching onFieldChange: 0 for lockEnabled and 1 for the title bar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        // The switch's binding tag is reset once it has been captured.
        this.switchLock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and sits in the 0x15 mask, so this one assignment
                // forces the switch to refresh.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.SafeViewModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.norsaza.mydays.ui.page.setting.SafeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.SafeViewModel ViewModel) {
        // Bit 0x4 is in the 0x15 mask. A null view model leaves lockEnabled null, unregisters slot
        // 0 and unchecks the switch.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.norsaza.mydays.ui.page.setting.SafeFragment.ClickHandler Listener) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLockEnabled(androidx.databinding.ObservableBoolean ViewModelLockEnabled, int fieldId) {
        // Only fieldId 0, which ObservableBoolean reports on set, marks 0x1. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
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
            // Takes a snapshot and clears the flags under the lock, so a change arriving during
            // binding gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLockEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelLockEnabled = null;
        com.norsaza.mydays.bridge.status.setting.SafeViewModel viewModel = mViewModel;

        // 0x15 is 0x10 full rebind, 0x4 view model and 0x1 lockEnabled. The title bar bit 0x2
        // alone skips this block.
        if ((dirtyFlags & 0x15L) != 0) {

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelLockEnabled = viewModel.lockEnabled;
                }

                // Runs with null too, dropping the observer from any earlier view model's boolean.
                updateRegistration(0, viewModelLockEnabled);

                if((dirtyFlags & 0x15L) != 0) {
                        if (viewModelLockEnabled != null) {
                                viewModelLockEnabledGet = viewModelLockEnabled.get();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: lockEnabled.set(true) sets 0x1, and the next pass reads true and checks the
            // switch. With no view model, the default false unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchLock, viewModelLockEnabledGet);
        }
        // The title bar's own pending bindings run after the switch update.
        executeBindingsOn(titleBar);
    }

}
