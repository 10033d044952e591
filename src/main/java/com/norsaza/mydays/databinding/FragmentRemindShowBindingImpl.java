/*
 * Fills the remind-show screen from a RemindShowViewModel by watching five observable strings.
 * Changes only set bits in mDirtyFlags and ask for a rebind; a later executeBindings pass clears
 * the bits under the lock and copies just the changed strings into their text views. The back
 * button gets a single click listener during a full rebind, and each click goes to the
 * ShowClickHandler held at that moment. The included title bar binding is invalidated, checked and
 * executed together with this one.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds five ObservableField<String> values from RemindShowViewModel into text views and routes
 * the back button's click to the listener. Dirty bits are 0x1 title, 0x2 dateText, 0x4 title bar,
 * 0x8 dayUnit, 0x10 countPrefix, 0x20 dayCount, 0x40 view model, 0x80 listener and 0x100 full rebind.
 */
public class FragmentRemindShowBindingImpl extends FragmentRemindShowBinding implements ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a 12-slot array. Slot 0 is the root FrameLayout, 1 is the LinearLayout
        // holding the include, 2 to 7 are the tagged views, 8 is the title bar binding, and 9 to
        // 11 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        // These three views are located by resource id rather than by tag, and land in slots 9, 10
        // and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 10);
        sViewsWithIds.put(com.norsaza.mydays.R.id.cl_today, 11);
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
    public final android.view.View.OnClickListener mShareClickListener;

    /**
     * Maps the inflated tree into the bindings array first, then hands it to the constructor
     * below.
     */
    public FragmentRemindShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentRemindShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange. Each
        // cast must match the slot map built in the static block.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Views captured through their binding tags have those tags reset to null.
        this.ibBack.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvDesc.setTag(null);
        this.tvRemindTime.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvNote.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mShareClickListener = new ui.click.PositionClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings pass reads every field and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The nested binding keeps its own flags, so it is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts here, including 0x4 and 0x80, which lead to no view update in
            // executeBindings.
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
        // Ids 2 and 3 are the only variables this layout accepts. Any other id returns false, so
        // the caller knows nothing was applied.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.remind.RemindShowViewModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.norsaza.mydays.ui.page.remind.RemindShowFragment.ShowClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.remind.RemindShowViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass sees the new view model.
        // Setting it to null unregisters all five fields and passes null to all five text views on
        // that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 2 changed, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.norsaza.mydays.ui.page.remind.RemindShowFragment.ShowClickHandler Listener) {
        // Bit 0x80 appears in no mask of executeBindings. The new handler still takes effect
        // because onItemClick reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 0 title, 1 dateText, 2
        // title bar, 3 dayUnit, 4 countPrefix, 5 dayCount. A true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDayUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountPrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDayCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks the
        // bit. Any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // A fieldId 0 change marks 0x4, which no mask in executeBindings tests. The nested binding
        // is refreshed through executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDayUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelDayUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountPrefix(androidx.databinding.ObservableField<java.lang.String> ViewModelCountPrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDayCount(androidx.databinding.ObservableField<java.lang.String> ViewModelDayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A change that lands while
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDayCountGet = null;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String viewModelCountPrefixGet = null;
        java.lang.String viewModelDayUnitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        // Read once, so every block below uses the same view model even if setViewModel runs
        // meanwhile.
        com.norsaza.mydays.bridge.status.remind.RemindShowViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountPrefix = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayCount = null;

        // 0x17b covers every bit except 0x4 and 0x80, so a title bar or listener change alone
        // skips reading the view model.
        if ((dirtyFlags & 0x17bL) != 0) {

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                // For example, the title mask 0x141 means full rebind 0x100, view model 0x40, or
                // the title field itself 0x1.
                if((dirtyFlags & 0x141L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                                viewModelTitle = viewModel.title;
                        }
                        // Called even when the field is null, so a replaced or removed view model
                        // stops notifying its old field.
                        updateRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                                viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if((dirtyFlags & 0x142L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                                viewModelDateText = viewModel.dateText;
                        }
                        updateRegistration(1, viewModelDateText);
                        if (viewModelDateText != null) {
                                viewModelDateTextGet = viewModelDateText.get();
                        }
                }
                if((dirtyFlags & 0x148L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                                viewModelDayUnit = viewModel.dayUnit;
                        }
                        updateRegistration(3, viewModelDayUnit);
                        if (viewModelDayUnit != null) {
                                viewModelDayUnitGet = viewModelDayUnit.get();
                        }
                }
                if((dirtyFlags & 0x150L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                                viewModelCountPrefix = viewModel.countPrefix;
                        }
                        updateRegistration(4, viewModelCountPrefix);
                        if (viewModelCountPrefix != null) {
                                viewModelCountPrefixGet = viewModelCountPrefix.get();
                        }
                }
                // Example: dayCount.set fires with fieldId 0 and bit 0x20 is set. On the next pass
                // only this block and the 0x160 text update run, so tvDesc alone changes.
                if((dirtyFlags & 0x160L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                                viewModelDayCount = viewModel.dayCount;
                        }
                        updateRegistration(5, viewModelDayCount);
                        if (viewModelDayCount != null) {
                                viewModelDayCountGet = viewModelDayCount.get();
                        }
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind, since the listener object never changes. A later
            // setListener does not reattach it.
            this.ibBack.setOnClickListener(mShareClickListener);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Each text view takes the value fetched under the same mask: tvDate shows dayUnit,
            // tvDesc dayCount, tvRemindTime countPrefix, tvCountdown title and tvNote dateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDayUnitGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelDayCountGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemindTime, viewModelCountPrefixGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewModelDateTextGet);
        }
        // Runs the included title bar's pending bindings after this binding's own views.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        // Read at click time, so a null handler makes the click a no-op, and a new handler applies
        // at once without a rebind.
        com.norsaza.mydays.ui.page.remind.RemindShowFragment.ShowClickHandler listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.openShare();
        }
    }

}
