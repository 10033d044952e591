/*
 * Connects the remind share layout to its view model and click listener. Setters and observed
 * field changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers each observed field it reads and writes the
 * matching text. Every access to mDirtyFlags is synchronized on this, so the setters, field-change
 * callbacks and the binding pass can run on different threads. Click listeners are attached only
 * on a full pass, and each click reaches onItemClick with its fixed source id.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.RemindShareViewModel;
import com.norsaza.mydays.ui.page.remind.RemindShareFragment;

import ui.click.PositionClickListener;

/**
 * Binding for the remind share layout. The four buttons reach onItemClick with source ids 1 to 4:
 * back, save, WeChat and friends.
 */
public class FragmentRemindShareBindingImpl extends FragmentRemindShareBinding implements PositionClickListener.ItemClickCallback {

    /**
     * This layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 12 are views that only need an id lookup and have no bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.share_card, 11);
        sViewsWithIds.put(R.id.iv_qr, 12);
    }

    /**
     * The root FrameLayout, found in slot 0.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Back button callback. It and the three below are built once in the constructor and reused on
     * every full pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills 13 slots. Slot 0 is the root, slots 1 to 9 are the views carrying binding
     * tags, and slots 10 to 12 come from sViewsWithIds.
     */
    public FragmentRemindShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentRemindShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observed slots are dayCount 0, countPrefix 1, dayUnit 2, title 3 and
        // shareFooter 4; they must match the onFieldChange cases.
        super(bindingComponent, root, 5
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that were used to find each bound view, so those views no longer
        // carry them.
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvDays.setTag(null);
        this.tvUnit.setTag(null);
        this.tvFooter.setTag(null);
        this.saveButton.setTag(null);
        this.wechatButton.setTag(null);
        this.friendButton.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The ids 1 to 4 must match the cases in onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Runs after the callbacks exist, because the full pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x80 is part of every mask in executeBindings, so a full pass follows.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Before the constructor's invalidateAll, every bit is set, so this already reports true.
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
        // Variable ids are 2 for viewModel and 3 for listener. Any other id is ignored and
        // reported with false.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.remind.RemindShareViewModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.norsaza.mydays.ui.page.remind.RemindShareFragment.ShareClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.remind.RemindShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every per-field mask, so a new model re-reads all five texts.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its own viewModel property changed. This is
        // separate from the rebind requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.norsaza.mydays.ui.page.remind.RemindShareFragment.ShareClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes flag 0x40. Clicks read mListener when they
            // happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 each own the dirty bit 1 << slot; only fieldId 0 (a whole change) counts.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized(this) {
                    // For example, a change to title arrives on slot 3 and sets 0x8, which only
                    // the 0xa8 mask below matches, so only tvTitle is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field in this pass comes from the same model even if setViewModel
        // runs at the same time.
        RemindShareViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayCount = null;
        java.lang.String viewModelDayCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountPrefix = null;
        java.lang.String viewModelCountPrefixGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayUnit = null;
        java.lang.String viewModelDayUnitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareFooter = null;
        java.lang.String viewModelShareFooterGet = null;

        // Each per-field mask is the field bit plus 0x20 (viewModel) and 0x80 (invalidateAll).
        if ((dirtyFlags & 0xa1L) != 0) {
            // With no model the field stays null. updateRegistration then drops the old observer,
            // and tvDays is set to null text.
            if (viewModel != null) {
                // read viewModel.dayCount
                viewModelDayCount = viewModel.dayCount;
            }
            // Moves slot 0's observer to the current dayCount field, so a later set on it comes
            // back through onFieldChange as slot 0.
            updateRegistration(0, viewModelDayCount);
            if (viewModelDayCount != null) {
                viewModelDayCountGet = viewModelDayCount.get();
            }
        }
        // 0xa2 is 0x2 for countPrefix plus 0x20 and 0x80. A pass after setViewModel, with dirty
        // bits 0x20, therefore enters this block and the four like it.
        if ((dirtyFlags & 0xa2L) != 0) {
            if (viewModel != null) {
                // read viewModel.countPrefix
                viewModelCountPrefix = viewModel.countPrefix;
            }
            updateRegistration(1, viewModelCountPrefix);
            if (viewModelCountPrefix != null) {
                viewModelCountPrefixGet = viewModelCountPrefix.get();
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (viewModel != null) {
                // read viewModel.dayUnit
                viewModelDayUnit = viewModel.dayUnit;
            }
            updateRegistration(2, viewModelDayUnit);
            if (viewModelDayUnit != null) {
                viewModelDayUnitGet = viewModelDayUnit.get();
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            updateRegistration(3, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // 0xb0 is 0x10 for shareFooter plus 0x20 and 0x80.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (viewModel != null) {
                // read viewModel.shareFooter
                viewModelShareFooter = viewModel.shareFooter;
            }
            updateRegistration(4, viewModelShareFooter);
            if (viewModelShareFooter != null) {
                viewModelShareFooterGet = viewModelShareFooter.get();
            }
        }
        // The texts are written only after all reads. Each write uses the same mask as its read,
        // so a text is never set from a value that was not just read.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, viewModelDayCountGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelCountPrefixGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, viewModelDayUnitGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFooter, viewModelShareFooterGet);
        }
        // The callbacks are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            // Ids 1 to 4 go to back, save, WeChat and friend in that order, matching the switch in
            // onItemClick.
            this.backButton.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
            this.wechatButton.setOnClickListener(mCallback3);
            this.friendButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mListener is read at click time; a click with no listener set does nothing.
        RemindShareFragment.ShareClickHandler listener = mListener;
        if (listener == null) {
            return;
        }
        // The clicked view is not used. Any id outside 1 to 4 does nothing.
        switch (sourceId) {
            case 1:
                listener.navigateBack();
                break;
            case 2:
                listener.saveImage();
                break;
            case 3:
                listener.shareToWechat();
                break;
            case 4:
                listener.shareToFriend();
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dayCount
        flag 1 (0x2L): viewModel.countPrefix
        flag 2 (0x4L): viewModel.dayUnit
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.shareFooter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): listener
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
