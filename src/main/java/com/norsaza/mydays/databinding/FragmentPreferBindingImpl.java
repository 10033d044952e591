/*
 * Binds the preference layout by mapping thirteen view slots and observing two ObservableBoolean
 * fields of the view model plus the included title bar. It keeps each switch's checked state equal
 * to its flag. Change callbacks and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the bits and uses two masks to re-read and
 * apply only the parts that changed. The event handler is accepted but bound to nothing.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.PreferViewModel;
import com.norsaza.mydays.ui.page.setting.PreferFragment;

public class FragmentPreferBindingImpl extends FragmentPreferBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title bar include sits in slot 1, and its binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar});
        // Views reached only by id take slots 5 to 12; slots 2 and 3 are the two switches, which
        // the constructor casts directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.cl_history, 7);
        sViewsWithIds.put(R.id.iv_history, 8);
        sViewsWithIds.put(R.id.tv_history, 9);
        sViewsWithIds.put(R.id.cl_notifier, 10);
        sViewsWithIds.put(R.id.iv_notifier, 11);
        sViewsWithIds.put(R.id.tv_notifier, 12);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Bits: 0x1 notifierOn, 0x2 title bar, 0x4 showHistoryInHome, 0x10 model, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentPreferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentPreferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 notifierOn, 1 title bar, 2 showHistoryInHome.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.notifierSwitch.setTag(null);
        this.historySwitch.setTag(null);
        setRootTag(root);
        // Bit 0x20 falls under both masks in executeBindings, so the first pass reads both flags
        // and sets both switches, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Pending work in the title bar counts as pending here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 routes to the handler setter, which binds nothing, and id 2 routes to the view
        // model; any other id returns false.
        boolean variableSet = true;
        // variable ids as assigned by the data binding compiler
        if (3 == variableId) {
            setEventHandler((PreferFragment.PreferClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((PreferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreferViewModel ViewModel) {
        // The model is stored before the dirty bit is set so the next pass reads it; 0x10 hits
        // both masks, so both flags are re-registered against the new model and both switches are
        // reset.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 2 is the same id that setVariable maps to the view model, so listeners on this
        // binding's viewModel property are told of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable PreferFragment.PreferClickHandler EventHandler) {
        // no binding expression depends on this variable
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 holds viewModel.notifierOn, as registered in executeBindings.
                return onNotifierChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleBarChanged((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onHistoryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onNotifierChanged(androidx.databinding.ObservableBoolean ViewModelNotifierOn, int fieldId) {
        // ObservableBoolean reports its changes with property id 0; any other id sets no bit and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 falls under mask 0x31, so notifierOn is re-read.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleBarChanged(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is covered by neither mask, so a title bar change leaves both
                        // switches alone and only reaches executeBindingsOn.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHistoryChanged(androidx.databinding.ObservableBoolean ViewModelShowHistoryInHome, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 falls under mask 0x34, so showHistoryInHome is re-read.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views update
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelNotifierOn = null;
        boolean viewModelNotifierOnGet = false;
        androidx.databinding.ObservableBoolean viewModelShowHistoryInHome = null;
        boolean viewModelShowHistoryInHomeGet = false;
        PreferViewModel viewModel = mViewModel;

        // 0x31 is notifierOn changed (0x1), view model replaced (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notifierOn
                    viewModelNotifierOn = viewModel.notifierOn;
                }
                // Registers the current ObservableBoolean as field 0 and drops any earlier one;
                // with a null model this unregisters, so onNotifierChanged stops firing.
                updateRegistration(0, viewModelNotifierOn);

                // A null model or a null flag leaves the value false, so the switch is shown
                // unchecked.
                if (viewModelNotifierOn != null) {
                    // read viewModel.notifierOn.get()
                    viewModelNotifierOnGet = viewModelNotifierOn.get();
                }
        }
        // 0x34: showHistoryInHome changed (0x4), view model replaced (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showHistoryInHome
                    viewModelShowHistoryInHome = viewModel.showHistoryInHome;
                }
                // Re-registering field 2 after a model swap moves the listener to the new model's
                // showHistoryInHome.
                updateRegistration(2, viewModelShowHistoryInHome);

                if (viewModelShowHistoryInHome != null) {
                    // read viewModel.showHistoryInHome.get()
                    viewModelShowHistoryInHomeGet = viewModelShowHistoryInHome.get();
                }
        }
        // For example, toggling only notifierOn leaves dirtyFlags at 0x1: 0x1 & 0x34 is 0, so
        // historySwitch is untouched, while 0x1 & 0x31 is 0x1, so notifierSwitch is set.
        if ((dirtyFlags & 0x34L) != 0) {
            // historySwitch follows showHistoryInHome, under the same mask that read it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.historySwitch, viewModelShowHistoryInHomeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // notifierSwitch follows notifierOn (NOTIFIER_HOLDER), under the mask that read it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifierSwitch, viewModelNotifierOnGet);
        }
        // The title bar's pending bindings run on every pass, including passes caused only by bit
        // 0x2.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
