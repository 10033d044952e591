/*
 * Binds the feedback form to a FeedbackViewModel and a FeedbackFragment.ActionHandler.
 * feedbackText flows into contentInput on each pass whose bits call for it, and back into the view
 * model through contentInputandroidTextAttrChanged. mCallback1 and mCallback2 are set on a full
 * invalidate and both report to onItemClick, which picks the handler method by sourceId.
 * mDirtyFlags, read and written under synchronized(this), collects bits from the setters and
 * onFieldChange; executeBindings copies and clears it before acting and then runs the title bar's
 * pass.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

/**
 * Binds fragment_feedback. The content field is two-way bound to viewModel.feedbackText. The
 * submit button (source 1) and the destroy-account link (source 2) reach the handler through
 * PositionClickListeners.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 root frame, 1 linear layout, 2 content field, 3 submit button, 4 the
        // destroy-account link, 5 the title bar include (inside slot 1), 6 to 10 the views found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 7);
        // These five views are found by id and passed to the superclass; this class never binds
        // them.
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_content_label, 8);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 9);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_screenshot_label, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Slot 4, the destroy-account link, is not passed to the superclass, so this class keeps it to
     * attach mCallback2.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // writes the edited text back into viewModel.feedbackText
    public androidx.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text each time the watcher reports a change.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            com.norsaza.mydays.bridge.status.setting.FeedbackViewModel viewModel = mViewModel;
            // The edit is kept only when both the view model and feedbackText exist. set() then
            // raises 0x1 through onChangeViewModelFeedbackText, and the following setText sees the
            // same text and leaves the field alone.
            if ((viewModel) != (null) && (viewModel.feedbackText) != (null)) {
                viewModel.feedbackText.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes views in its own order, so for example rv, from slot 9, comes before
     * sv, from slot 7.
     */
    public FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is viewModel.feedbackText and 1 is the contained title bar.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.contentInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.PositionClickListener(this, 1);
        mCallback2 = new ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks that executeBindings tests, 0x15 and 0x10, so this one
                // bit reruns the text, the watcher and both click listeners.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the title bar as well makes the final executeBindingsOn rebind it fully.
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
        // Ids 2 and 3 map to the two setters; any other id is rejected with false and nothing is
        // stored.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.setting.FeedbackViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.setting.FeedbackFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.setting.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x4 & 0x15 is non-zero, the next pass re-reads feedbackText from this view
            // model, moves the listener and rewrites the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.setting.FeedbackFragment.ActionHandler Handler) {
        // The handler is read at click time, so no rebind is needed.
        this.mHandler = Handler;
        synchronized(this) {
            // Nothing tests 0x8 and no rebind is asked for, so the bit lingers and keeps
            // hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class requests a rebind when this returns true; local field ids other than 0
        // and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFeedbackText(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackText, int fieldId) {
        // Only fieldId 0 dirties the text; any other property id of the field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // No mask here checks 0x2; the title bar's own pass handles its change.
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
        // Snapshotting and clearing in one locked step means bits set by a change during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norsaza.mydays.bridge.status.setting.FeedbackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackText = null;
        java.lang.String viewModelFeedbackTextGet = null;

        // Example: typing leads to 0x1, and 0x1 & 0x15 = 0x1, so feedbackText is read and the
        // field is rewritten; a handler change alone gives 0x8 & 0x15 = 0, and the field is left
        // as it is.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedbackText
                    viewModelFeedbackText = viewModel.feedbackText;
                }
                // Registers the current field as local field 0 and drops the old one; a null
                // argument leaves nothing registered.
                updateRegistration(0, viewModelFeedbackText);

                if (viewModelFeedbackText != null) {
                    // read viewModel.feedbackText.get()
                    viewModelFeedbackTextGet = viewModelFeedbackText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter returns early when the text is unchanged, so the echo of the user's own
            // edit does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelFeedbackTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher and the click listener never change, so they are set on a full
            // invalidate only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // The title bar's bindings run last in every pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.norsaza.mydays.ui.page.setting.FeedbackFragment.ActionHandler handler = mHandler;
        // The handler is read once per click; ids other than 1 and 2 fall through the switch and
        // do nothing.
        switch(sourceId) {
            case 1: {
                // With no handler set, either click is ignored.
                if ((handler) != (null)) {

                    handler.onSubmitClick();
                }
                break;
            }
            case 2: {
                if ((handler) != (null)) {

                    handler.onDestroyAccountClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.feedbackText
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
