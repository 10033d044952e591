/*
 * Binds the moment list screen. It maps the inflated view tree, wires backButton to a
 * PositionClickListener that calls back into this object, and passes binding work through to the
 * included title bar. The handler given to setHandler is stored in mHandler and looked up on each
 * click, so it can be replaced or cleared at any time. Only the full-rebind bit 0x8 causes a view
 * to be written; the title bar bit 0x1 and the handler bit 0x4 just mark work as pending.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

public class FragmentMomentListBindingImpl extends FragmentMomentListBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The title bar is included under index 1 at slot 3, and four views with ids
        // but no bindings take slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.norsaza.mydays.R.id.header, 5);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 6);
        sViewsWithIds.put(com.norsaza.mydays.R.id.line, 7);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
        // Listener for onAddClicked
    @Nullable
    public final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int position, android.view.View view){
        com.norsaza.mydays.ui.page.moment.MomentListFragment.AddClickHandler handler = mHandler;


        boolean handlerNotNull = (handler) != (null);
        if (handlerNotNull) {

            handler.onAddClicked();
        }
    }

    public FragmentMomentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMomentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the title bar, slot 0 in onFieldChange. The casts follow
        // the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // backButton is the only bound view outside the root and content layouts, so its mapping
        // tag is cleared here too.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings, with bit 0x8 set, attaches it to backButton.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that executeBindings tests, so a full invalidation is what
                // installs the click listener.
                mDirtyFlags = 0x8L;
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
        // Id 2 goes to setViewModel and id 3 to setHandler. Any other id returns false without
        // changes.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.moment.MomentListViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.moment.MomentListFragment.AddClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.moment.MomentListViewModel ViewModel) {
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.moment.MomentListFragment.AddClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests 0x4. The listener reads mHandler on each click, so a new
            // handler takes effect without the button being rewired.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a full rebind. Passes caused by a handler or title bar
        // change skip this and just run the title bar's bindings.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(clickListener);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flags: 0x1 title bar, 0x4 handler, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
