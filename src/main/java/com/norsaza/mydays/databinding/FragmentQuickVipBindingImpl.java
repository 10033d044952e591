/*
 * Binds a layout whose only mapped view is the root FrameLayout; the binding has no observed
 * fields and no binding expressions. setVariable still accepts ids 2 and 3 and reports them as
 * set, although neither setter stores anything, so a rebind only clears mDirtyFlags.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.ui.page.setting.QuickVipFragment;

public class FragmentQuickVipBindingImpl extends FragmentQuickVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings fills its single slot with the root alone and does no
        // include or id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentQuickVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentQuickVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, no observable is ever registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a rebind, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // variable ids as assigned by the data binding compiler
        if (2 == variableId) {
            setViewModel((VipViewModel) variable);
        }
        else if (3 == variableId) {
            setEventHandler((QuickVipFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        // no binding expression depends on this variable
    }

    @Override
    public void setEventHandler(@Nullable QuickVipFragment.ClickHandler EventHandler) {
        // no binding expression depends on this variable
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Declaring it last does not matter, because the initializer runs
     * before the constructor body calls invalidateAll, which replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
