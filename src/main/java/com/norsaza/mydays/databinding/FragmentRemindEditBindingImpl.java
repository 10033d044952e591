/*
 * Keeps the reminder edit screen's views in step with eight observables of RemindEditViewModel and
 * sends its seven clickable views to the click handler. A change reported on slot n sets dirty bit
 * 1 << n. executeBindings then takes the bits, re-reads each observable whose mask they hit, and
 * writes its text or visibility to one view. The title travels back from the edit field through
 * mContentViewAttrChanged. The constructor creates the click listeners before invalidateAll,
 * because the full pass that call schedules is the only place that attaches them.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.RemindEditViewModel;
import com.norsaza.mydays.ui.page.remind.RemindEditFragment;

import binding.adapters.BindingAdapters;
import ui.click.PositionClickListener;

/**
 * Binding for the remind edit layout. Every click reaches onItemClick with its source id (1 to 7)
 * and calls the matching ClickHandler method.
 */
public class FragmentRemindEditBindingImpl extends FragmentRemindEditBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Built once and shared by all instances; mapBindings uses it to place the title bar include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone: every view but the include gets a slot of its
     * own, and the constructor clears the tag of each.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // The include_title_bar layout sits inside slot 1, the content LinearLayout, and is bound
        // into slot 14. Slots run from 0 to 14, which is why the count is 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The cast in the constructor hands slot 1 to the base class as repeatView, the view that
        // sends click id 1.
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{14}, new int[]{R.layout.include_title_bar});
    }

    /**
     * Slot 0, the root frame; it has no expression, and only its tag is cleared.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The listeners pair views with ids: 1 repeatView, 2 categoryLayout, 3 dateLayout, 4
     * notifyLayout, 5 notifyTip, 6 repeatLayout, 7 saveButton. onItemClick maps each id to one
     * handler method.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    // writes the edited text back into viewModel.title
    public androidx.databinding.InverseBindingListener mContentViewAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit field's current text as a String when the watcher reports a change.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentView);

            // Read once, so the null check and the write use the same model.
            RemindEditViewModel viewModel = mViewModel;
            // With no model or no title field, the typed text is not stored anywhere.
            if (viewModel != null && viewModel.title != null) {
                // This set comes back through onFieldChange as slot 0 and flag 0x1, and the next
                // pass writes the same text to the field. TextViewBindingAdapter.setText returns
                // early when the text is unchanged.
                viewModel.title.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentRemindEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from the inflated tree; only the include table is
        // needed to do so.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings and casts each slot by position into the base
     * constructor. Slot 2, the EditText, becomes contentView, and slot 14 becomes toolbar.
     */
    public FragmentRemindEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 observed slots are title 0, category 1, shownDate 2, weekday 3, notify 4, repeat 5,
        // notifierDisabled 6, editing 7 and toolbar 8; they must match the onFieldChange cases.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each tag that marked a view for mapBindings; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.repeatView.setTag(null);
        this.contentView.setTag(null);
        this.categoryLayout.setTag(null);
        this.tvCategory.setTag(null);
        this.dateLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvWeek.setTag(null);
        this.notifyLayout.setTag(null);
        this.tvNotify.setTag(null);
        this.notifyTip.setTag(null);
        this.repeatLayout.setTag(null);
        this.tvRepeat.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The ids 1 to 7 must match the cases in onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        // Must follow the listener assignments, because the full pass it schedules is what
        // installs those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x800 is part of every mask in executeBindings, so a full pass follows.
                mDirtyFlags = 0x800L;
        }
        // The included title bar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        // Schedules the pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including 0x100 and 0x400, which no mask in executeBindings
            // reads; the next pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the title bar also count.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 select viewModel and clickHandler. Any other id returns false, and nothing
        // is stored.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.remind.RemindEditViewModel) variable);
        }
        else if (3 == variableId) {
            setClickHandler((com.norsaza.mydays.ui.page.remind.RemindEditFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.remind.RemindEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x200 is in every per-field mask, so a new model re-reads all eight observables.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's viewModel property; requestRebind then schedules
        // the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.norsaza.mydays.ui.page.remind.RemindEditFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes flag 0x400. Clicks read mClickHandler when they
            // happen.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        // A pass with only 0x400 set matches no mask: 0x400 & 0xa01 = 0, and the same holds for
        // each of the others. So only the toolbar's pending bindings run.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 8 each own the dirty bit 1 << slot; only fieldId 0 (a whole change) counts.
        if (localFieldId >= 0 && localFieldId <= 8 && fieldId == 0) {
            synchronized(this) {
                    // Example: a weekday change on slot 3 sets 1L << 3 = 0x8, and 0x8 & 0xa08 is
                    // not zero, so only the weekday is re-read and tvWeek rewritten. Slot 8 sets
                    // 0x100, which no mask reads; the toolbar updates through executeBindingsOn.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Unknown slots and other field ids return false, so no pass is scheduled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change that arrives during this pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses the same model.
        RemindEditViewModel viewModel = mViewModel;
        // These defaults stand when the model or a field is null: each text is set to null, and
        // both visibility adapters get false.
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategory = null;
        java.lang.String viewModelCategoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShownDate = null;
        java.lang.String viewModelShownDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeekday = null;
        java.lang.String viewModelWeekdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotify = null;
        java.lang.String viewModelNotifyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRepeat = null;
        java.lang.String viewModelRepeatGet = null;
        androidx.databinding.ObservableBoolean viewModelNotifierDisabled = null;
        boolean viewModelNotifierDisabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEditing = null;
        boolean viewModelEditingGet = false;

        // Each per-field mask is the field bit plus 0x200 (viewModel) and 0x800 (invalidateAll).
        if ((dirtyFlags & 0xa01L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Moves slot 0's listener to the current title field, or removes it when the field is
            // null; the blocks below do the same for slots 1 to 7.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            if (viewModel != null) {
                // read viewModel.category
                viewModelCategory = viewModel.category;
            }
            updateRegistration(1, viewModelCategory);
            if (viewModelCategory != null) {
                viewModelCategoryGet = viewModelCategory.get();
            }
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            if (viewModel != null) {
                // read viewModel.shownDate
                viewModelShownDate = viewModel.shownDate;
            }
            updateRegistration(2, viewModelShownDate);
            if (viewModelShownDate != null) {
                viewModelShownDateGet = viewModelShownDate.get();
            }
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            if (viewModel != null) {
                // read viewModel.weekday
                viewModelWeekday = viewModel.weekday;
            }
            updateRegistration(3, viewModelWeekday);
            if (viewModelWeekday != null) {
                viewModelWeekdayGet = viewModelWeekday.get();
            }
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            if (viewModel != null) {
                // read viewModel.notify
                viewModelNotify = viewModel.notify;
            }
            updateRegistration(4, viewModelNotify);
            if (viewModelNotify != null) {
                viewModelNotifyGet = viewModelNotify.get();
            }
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            if (viewModel != null) {
                // read viewModel.repeat
                viewModelRepeat = viewModel.repeat;
            }
            updateRegistration(5, viewModelRepeat);
            if (viewModelRepeat != null) {
                viewModelRepeatGet = viewModelRepeat.get();
            }
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            if (viewModel != null) {
                // read viewModel.notifierDisabled
                viewModelNotifierDisabled = viewModel.notifierDisabled;
            }
            updateRegistration(6, viewModelNotifierDisabled);
            if (viewModelNotifierDisabled != null) {
                viewModelNotifierDisabledGet = viewModelNotifierDisabled.get();
            }
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            if (viewModel != null) {
                // read viewModel.editing
                viewModelEditing = viewModel.editing;
            }
            updateRegistration(7, viewModelEditing);
            if (viewModelEditing != null) {
                viewModelEditingGet = viewModelEditing.get();
            }
        }
        // Together with mContentViewAttrChanged, this makes title a two-way binding.
        if ((dirtyFlags & 0xa01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, viewModelCategoryGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelShownDateGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, viewModelWeekdayGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotify, viewModelNotifyGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeat, viewModelRepeatGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // notifyTip's visibility follows notifierDisabled, and saveButton's below follows
            // editing.
            BindingAdapters.setVisible(this.notifyTip, viewModelNotifierDisabledGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            BindingAdapters.setVisible(this.saveButton, viewModelEditingGet);
        }
        // The watcher and the click listeners never change, so they are installed only on a full
        // invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mContentViewAttrChanged);
            this.repeatView.setOnClickListener(mCallback1);
            this.categoryLayout.setOnClickListener(mCallback2);
            this.dateLayout.setOnClickListener(mCallback3);
            this.notifyLayout.setOnClickListener(mCallback4);
            this.notifyTip.setOnClickListener(mCallback5);
            this.repeatLayout.setOnClickListener(mCallback6);
            this.saveButton.setOnClickListener(mCallback7);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's own changes apply in this
        // same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mClickHandler is read at click time; a click with no handler set does nothing.
        RemindEditFragment.ClickHandler clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        // Ids come from the listeners built in the constructor; an id outside 1 to 7 matches no
        // case and does nothing.
        switch (sourceId) {
            case 1:
                clickHandler.focusRepeatField();
                break;
            case 2:
                clickHandler.showCategoryPicker();
                break;
            case 3:
                clickHandler.showTimePicker();
                break;
            case 4:
                clickHandler.showNotifyPicker();
                break;
            case 5:
                clickHandler.showNotifyTip();
                break;
            case 6:
                clickHandler.showRepeatPicker();
                break;
            case 7:
                clickHandler.saveRemind();
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.category
        flag 2 (0x4L): viewModel.shownDate
        flag 3 (0x8L): viewModel.weekday
        flag 4 (0x10L): viewModel.notify
        flag 5 (0x20L): viewModel.repeat
        flag 6 (0x40L): viewModel.notifierDisabled
        flag 7 (0x80L): viewModel.editing
        flag 8 (0x100L): toolbar
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
