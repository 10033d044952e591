/*
 * Holds the view references for a fragment layout and keeps its included title bar in step with
 * it. The constructor takes the root frame, the inner linear layout, the title bar binding and the
 * refresh, scroll and list views from the array that mapBindings fills, then schedules a first
 * bind. One long of dirty bits, guarded by the instance lock, tracks pending work: invalidateAll
 * and onTitleBarChanged set bits, hasPendingBindings reads them, and executeBindings clears them.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentBgBindingImpl extends FragmentBgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root frame, 1 the inner linear layout, 2 the included title bar, and
        // 3 to 5 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        // Maps a view id to its slot, so rv lands in slot 5 and is later cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 4);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, number 0, and it is the included title bar, which
        // onFieldChange watches.
        super(bindingComponent, root, 1
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer, with all bits set, has already run, because field
        // initializers run right after the base constructor returns, so this call leaves the flags
        // at 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, such as 0x1 after a title bar change.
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
        // Only ids 2 and 3 are taken; any other id returns false, so the caller knows it was
        // ignored.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.BgViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.setting.BgFragment.BgClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.BgViewModel ViewModel) {
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.setting.BgFragment.BgClickHandler Handler) {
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
                return onTitleBarChanged((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included title bar
    public final boolean onTitleBarChanged(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 without touching the others; returning true tells the base
                        // class to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before binding means a bit set while the title bar is being bound stays
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
