/*
 * Maps the inflated moment location layout into typed fields and passes binding work through to
 * the included title bar. executeBindings writes none of this layout's own views: it clears the
 * dirty flags and runs the title bar's pending bindings. Title bar changes arrive at onFieldChange
 * slot 0 and set bit 0x1, and invalidateAll sets the full-rebind bit 0x8. Either bit makes
 * hasPendingBindings true until the next pass.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMomentLocationBindingImpl extends FragmentMomentLocationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The title bar is included under index 1 at slot 2, and the refresh layout,
        // header and recycler view take slots 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.norsaza.mydays.R.id.header, 4);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 5);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public FragmentMomentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array, the same size as IncludedLayouts(6), which the next
        // constructor casts entry by entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMomentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the title bar. The arguments follow the superclass
        // order: header, title bar, refresh layout, recycler view.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[4]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Called last, so the full-rebind bit replaces the all-ones initial value of mDirtyFlags
        // and the first pass runs the title bar's bindings.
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
            // Work is pending if this binding has any dirty bit, or else if the title bar reports
            // pending work.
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
        // Id 2 goes to setViewModel and id 3 to setHandler. Any other id returns false without
        // changes.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.moment.MomentLocationViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.moment.MomentLocationFragment.MomentLocationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.moment.MomentLocationViewModel ViewModel) {
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.moment.MomentLocationFragment.MomentLocationHandler Handler) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        titleBar.setLifecycleOwner(viewLifecycleOwner);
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
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids are ignored.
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
        // Clears every bit without testing any, since no view of this layout is written from them.
        // The title bar keeps its own flags and is refreshed next.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flags: 0x1 title bar, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
