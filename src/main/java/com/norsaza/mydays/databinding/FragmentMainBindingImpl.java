/*
 * Binds the main fragment's two tab views to a MainViewModel and a MainClickHandler. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the view-model fields whose bits are set, and
 * pushes the selected states into firstTab and secondTab. The two ObservableBoolean fields are
 * watched through observer slots 0 and 1, so a value change comes back through onFieldChange as
 * another dirty bit. Tab clicks go through two PositionClickListener objects into onItemClick,
 * which calls whatever handler is set at click time.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

import binding.adapters.BindingAdapters;
import ui.click.PositionClickListener;

/**
 * Implements ItemClickCallback so that the click listeners built in the constructor can call back
 * into onItemClick.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 3 and 4 are slots in the bindings array that mapBindings fills; the constructor
        // casts each slot to its view type along with slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_fragment_container, 3);
        sViewsWithIds.put(R.id.blur_view, 4);
    }

    /**
     * Both listeners are created once in the constructor and attached only when the invalidateAll
     * bit is set, so a handler change does not replace them.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each view index 0 to 4 used by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. They are firstTabSelected in slot 0 and
        // secondTabSelected in slot 1, and the slot numbers must match the cases in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 2
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
                );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        // The second argument is the source id that onItemClick switches on: 1 for the first tab,
        // 2 for the second.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Goes through the 0x10 bit so that the first executeBindings reads both tab states and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x10 alone falls inside every mask
                // that executeBindings tests (0x1b, 0x19, 0x1a, 0x10), so other bits would add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit waits for executeBindings, which clears them all in
            // one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.main.MainFragment.MainClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both tab masks (0x19 and 0x1a), so a new view model makes
            // executeBindings re-read and re-register both ObservableBoolean fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.main.MainFragment.MainClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 appears in no mask in executeBindings; the handler is read from mHandler only
            // when a tab is clicked, so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is firstTabSelected and 1 is
        // secondTabSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstTabSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSecondTabSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFirstTabSelected(androidx.databinding.ObservableBoolean ViewModelFirstTabSelected, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondTabSelected(androidx.databinding.ObservableBoolean ViewModelSecondTabSelected, int fieldId) {
        // Same rule as the first tab, but it marks 0x2, which only the second tab's mask 0x1a
        // contains.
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
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when viewModel or its field is null, so a missing model passes
        // false for both tabs.
        boolean viewModelFirstTabSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelFirstTabSelected = null;
        com.norsaza.mydays.bridge.status.main.MainViewModel viewModel = mViewModel;
        boolean viewModelSecondTabSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelSecondTabSelected = null;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10, meaning firstTabSelected, secondTabSelected, viewModel or
        // a full invalidate.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is firstTabSelected, viewModel and invalidateAll together.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstTabSelected
                        viewModelFirstTabSelected = viewModel.firstTabSelected;
                    }
                    // Moves observer slot 0 to the current field, or empties it when the field is
                    // null, so a replaced view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelFirstTabSelected);

                    if (viewModelFirstTabSelected != null) {
                        // read viewModel.firstTabSelected.get()
                        viewModelFirstTabSelectedGet = viewModelFirstTabSelected.get();
                    }
            }
            // 0x1a is secondTabSelected, viewModel and invalidateAll together.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondTabSelected
                        viewModelSecondTabSelected = viewModel.secondTabSelected;
                    }
                    updateRegistration(1, viewModelSecondTabSelected);

                    if (viewModelSecondTabSelected != null) {
                        // read viewModel.secondTabSelected.get()
                        viewModelSecondTabSelectedGet = viewModelSecondTabSelected.get();
                    }
            }
        }
        // Example: if only firstTabSelected changed, dirtyFlags is 0x1. Then 0x1 & 0x19 is nonzero
        // and the first tab updates, while 0x1 & 0x1a is 0 and the second tab is skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setSelected(this.firstTab, viewModelFirstTabSelectedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstTab.setOnClickListener(mCallback1);
            this.secondTab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setSelected(this.secondTab, viewModelSecondTabSelectedGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor's listeners; any other id does nothing.
        switch (sourceId) {
            case 1: {
                com.norsaza.mydays.ui.page.main.MainFragment.MainClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                // With a null handler, the click does nothing instead of throwing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onFirstTabClick();
                }
                break;
            }
            case 2: {
                com.norsaza.mydays.ui.page.main.MainFragment.MainClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSecondTabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstTabSelected
        flag 1 (0x2L): viewModel.secondTabSelected
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
