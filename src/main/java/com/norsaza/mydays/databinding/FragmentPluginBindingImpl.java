/*
 * Maps the plugin layout into a six-slot array and keeps the root FrameLayout, its LinearLayout
 * and the included title bar. Pending work is tracked in one dirty-flag word. No binding
 * expression reads the view model or the handler, so a rebind only clears the flags and runs the
 * title bar's own bindings. A title bar change (local field 0) sets bit 0x1, and invalidateAll
 * sets 0x8.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.PluginViewModel;
import com.norsaza.mydays.ui.page.setting.PluginFragment;

public class FragmentPluginBindingImpl extends FragmentPluginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the LinearLayout, and its title bar binding lands in
        // slot 2 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        // Views found by id fill the remaining slots: the refresh layout in 3, the scroll view in
        // 4 and the recycler view in 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8; any
     * nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentPluginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentPluginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the only observed field is the title bar, which arrives
        // as id 0 in onFieldChange.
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
        // Stores this binding on the root so that a later bind or DataBindingUtil.getBinding on
        // that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, so a full rebind refreshes it together with this
        // layout.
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
        // Ids 2 and 3 are accepted and reported as set even though neither setter keeps the value;
        // any other id returns false.
        boolean variableSet = true;
        // variable ids as assigned by the data binding compiler
        if (2 == variableId) {
            setViewModel((PluginViewModel) variable);
        }
        else if (3 == variableId) {
            setEventHandler((PluginFragment.PluginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PluginViewModel ViewModel) {
        // no binding expression depends on this variable
    }

    @Override
    public void setEventHandler(@Nullable PluginFragment.PluginClickHandler EventHandler) {
        // no binding expression depends on this variable
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 makes hasPendingBindings true until executeBindings clears it
                        // and rebinds the title bar; returning true tells the caller that the
                        // change needs a rebind.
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
            // The flags are cleared before the title bar runs, so a change that arrives meanwhile
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down makes the title bar's lifecycle-aware bindings follow the same
        // owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
