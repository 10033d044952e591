/*
 * Wires two text views to a SettingFragment.SettingActions listener and forwards the included
 * title bar's binding work. A full rebind attaches two click listeners with ids 1 and 2. Each
 * click comes back to onItemClick, which picks the listener method by id and calls it on whatever
 * listener is set at that moment. Setting the listener only records a bit and requests a rebind;
 * no view reads it during executeBindings.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 slots are: 0 the root FrameLayout, 1 the LinearLayout holding the include, 2 and 3
        // the two option views, 4 the title bar binding, and 5 to 8 views found by id, tv_wx among
        // them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 6);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 7);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_wx, 8);
    }
    // one bit per observed field or variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mRootFrame;
    @NonNull
    public final android.widget.LinearLayout mContentLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mPrivacyPolicyClickListener;
    @Nullable
    public final android.view.View.OnClickListener mUserAgreementClickListener;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for the title bar. The casts follow the slot map above.
        super(bindingComponent, root, 1
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.tvOptionA.setTag(null);
        this.tvOptionB.setTag(null);
        setRootTag(root);
        // listeners
        mPrivacyPolicyClickListener = new ui.click.PositionClickListener(this, 1);
        mUserAgreementClickListener = new ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only one executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since it keeps its own flags.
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
        // Id 3 is the listener and 2 the view model. Any other id returns false.
        if (3 == variableId) {
            setListener((com.norsaza.mydays.ui.page.setting.SettingFragment.SettingActions) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.SettingViewModel ViewModel) {
    }
    @Override
    public void setListener(@Nullable com.norsaza.mydays.ui.page.setting.SettingFragment.SettingActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is not tested in executeBindings. A new listener applies at the next click
            // because onItemClick reads mListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks 0x1. The nested binding itself is refreshed through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change during binding
            // triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on each full rebind. Traced: tvOptionA gets the id-2 listener, so
        // tapping it calls openUserAgreement, and tvOptionB's id-1 listener calls
        // openPrivacyPolicy.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvOptionA.setOnClickListener(mUserAgreementClickListener);
            this.tvOptionB.setOnClickListener(mPrivacyPolicyClickListener);
        }
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;
        // Read at click time, so a null listener makes either click do nothing.
        com.norsaza.mydays.ui.page.setting.SettingFragment.SettingActions listener = mListener;

        // Ids other than 1 and 2 fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {

                    listener.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.openUserAgreement();
                }
                break;
            }
        }
    }

}
