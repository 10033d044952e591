/*
 * Shows the lock view model's hint in textView and keeps the included title bar binding updated.
 * setViewModel and hint changes set bits in mDirtyFlags under the object's lock. executeBindings
 * takes those bits, re-registers the hint observable, sets the text, and then runs the title bar's
 * bindings.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLockBindingImpl extends FragmentLockBinding  {

    /**
     * Six slots: the include in slot 1 puts the title bar binding at slot 3, slot 2 is textView,
     * and the logo and pattern view are id-only views at slots 4 and 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.iv_logo, 4);
        sViewsWithIds.put(com.norsaza.mydays.R.id.pattern_lock_view, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings fills the six-slot array from the inflated tree before the array constructor
     * casts its entries.
     */
    public FragmentLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is viewModel.hint and 1 is the contained title bar.
        super(bindingComponent, root, 2
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.norsaza.mydays.ui.view.patternlock.PatternLockView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x8, replacing the all-ones initial value, so the first
        // pass sets the hint text.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted, and it must be a LockViewModel or the cast throws. Any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.LockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside the 0xd test, so a new view model, or null, makes the next pass read
     * hint again. With null, textView gets null text.
     */
    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.LockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the hint observable and field 1 is the title bar; only property id 0 from
     * either of them sets a bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside 0xd, so a title bar change skips the hint work and reaches only
     * executeBindingsOn(titleBar).
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        com.norsaza.mydays.bridge.status.setting.LockViewModel viewModel = mViewModel;

        // 0xd is hint (0x1), viewModel (0x4) and full rebind (0x8). For example, after
        // setViewModel, 0x4 & 0xd = 0x4, so the hint is read again.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // Runs even with a null field, which replaces any listener on an earlier view
                // model's hint. Later changes then come back as local field 0.
                updateRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelHintGet);
        }
        // Runs on every pass, including one triggered only by bit 0x2.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
