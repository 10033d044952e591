/*
 * Keeps the login screen's views in step with the login model and routes its clicks to the
 * handler. A change in any watched observable reaches onFieldChange, which sets one bit in
 * mDirtyFlags. The binding then schedules a pass, and executeBindings takes and clears those bits
 * under the lock and updates only the views whose mask they hit. Edits travel back to the model
 * through the two inverse listeners, and clicks travel through numbered listeners to onItemClick.
 * The constructor must create those listeners before invalidateAll, because the first full pass is
 * what attaches them to the views.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

/**
 * Binds fragment_login. The phone and code fields are two-way bound to viewModel.phoneNumber and
 * viewModel.verifyCode; the send-code text shows viewModel.countdownText and is enabled by
 * viewModel.sendEnabled. Clicks reach the handler through PositionClickListeners: 1 clearPhone,
 * 2 sendCode, 3 submitLogin, 4 onAgreementClick, 5 onPrivacyClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Built once in the static block and shared by every instance; mapBindings reads it to place
     * the included title bar.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that this binding sets nothing on but still passes
     * to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 root frame, 1 linear layout, 2 to 8 the bound views, 9 the title bar
        // include (inside slot 1), 10 to 14 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The three arrays are parallel, so index 0 of each describes the same include: its tag
        // name, its target slot and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 11);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_login_tip, 12);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_forget, 13);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_find_label, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 holds the title bar include; no expression writes to this view, so only its tag is
     * cleared in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback is a PositionClickListener with a fixed source id, and onItemClick turns that
     * id into one handler call.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // writes the edited text back into viewModel.phoneNumber
    public androidx.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the phone field's current text as a String at the moment the watcher fires.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // Copies mViewModel once, so the null check and the write use the same model.
            com.norsaza.mydays.bridge.status.main.LoginViewModel viewModel = mViewModel;
            // With no model or no phoneNumber field, the edit is dropped: the view keeps the text,
            // but nothing stores it.
            if ((viewModel) != (null) && (viewModel.phoneNumber) != (null)) {
                // This set comes back through onFieldChange as slot 0 and flag 0x1, and the pass
                // it schedules writes the same text to the field. TextViewBindingAdapter.setText
                // returns early when the text is unchanged, so the loop stops there.
                viewModel.phoneNumber.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // writes the edited text back into viewModel.verifyCode
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.norsaza.mydays.bridge.status.main.LoginViewModel viewModel = mViewModel;
            // Same path as the phone field, but for slot 1 and flag 0x2.
            if ((viewModel) != (null) && (viewModel.verifyCode) != (null)) {
                viewModel.verifyCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array using the include and id
     * tables above; the other constructor then casts each slot to its view type.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 phoneNumber, 1 verifyCode, 2 countdownText, 3 sendEnabled and 4 the
        // contained title bar.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings; setRootTag below then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.accountInput.setTag(null);
        this.imageButton.setTag(null);
        this.passwordInput.setTag(null);
        this.sendCodeText.setTag(null);
        this.loginButtonText.setTag(null);
        this.textLabel.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.PositionClickListener(this, 1);
        mCallback2 = new ui.click.PositionClickListener(this, 2);
        mCallback3 = new ui.click.PositionClickListener(this, 3);
        mCallback4 = new ui.click.PositionClickListener(this, 4);
        mCallback5 = new ui.click.PositionClickListener(this, 5);
        // Sets only flag 0x80, which every mask in executeBindings includes, so the first pass
        // reads every observable and installs the watchers and the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits set before are replaced, since 0x80 already covers
                // every update.
                mDirtyFlags = 0x80L;
        }
        // The title bar is a contained binding with its own flags, so it must be invalidated on
        // its own.
        titleBar.invalidateAll();
        // Schedules the pass rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the title bar has work. A handler flag
            // alone also counts, until the next pass clears it.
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
        // Ids 2 and 3 select viewModel and handler. Any other id returns false, so the caller
        // knows nothing was set.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.main.LoginViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.main.LoginFragment.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.main.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in all four per-field masks, so the next pass reads every observable of
            // the new model and moves the listener registrations off the old one.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed; the pass itself
        // comes from requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.main.LoginFragment.LoginClickHandler Handler) {
        // The handler is read at click time, so no rebind is needed.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner, so its observed values follow the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 4 is the title bar.
        // Returning false for an unknown slot schedules no pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only fieldId 0 marks flag 0x1; that is the whole-value change that ObservableField.set
        // reports. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendEnabled(androidx.databinding.ObservableBoolean ViewModelSendEnabled, int fieldId) {
        // ObservableBoolean reports its set the same way, with fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Flag 0x10 is in no mask of executeBindings. The title bar's own pass runs through
        // executeBindingsOn at the end of every executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of the pass uses the same model.
        com.norsaza.mydays.bridge.status.main.LoginViewModel viewModel = mViewModel;
        // These defaults stand when the model or a field is null: texts are set to null and
        // sendEnabled to false.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
        java.lang.String viewModelCountdownTextGet = null;
        androidx.databinding.ObservableBoolean viewModelSendEnabled = null;
        boolean viewModelSendEnabledGet = false;

        // 0xaf is the union of the four per-field masks. With only 0x10 or 0x40 set, for example
        // 0x40 & 0xaf = 0, nothing is read.
        if ((dirtyFlags & 0xafL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1, so this runs on a full invalidate, a new model or a phone
            // change. Example: a countdown tick sets 0x4, and 0x4 & 0xa1 = 0, so the phone field
            // is neither read nor rewritten.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // Moves slot 0's listener onto the current field, or removes it when the field
                    // is null, so later sets on that field reach onFieldChange.
                    updateRegistration(0, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(1, viewModelVerifyCode);

                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownText
                        viewModelCountdownText = viewModel.countdownText;
                    }
                    updateRegistration(2, viewModelCountdownText);

                    if (viewModelCountdownText != null) {
                        // read viewModel.countdownText.get()
                        viewModelCountdownTextGet = viewModelCountdownText.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.sendEnabled;
                    }
                    updateRegistration(3, viewModelSendEnabled);

                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = viewModelSendEnabled.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

            // Runs after all reads, so every view is written from the same snapshot of flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers and the click listeners never change, so they are set on a full
            // invalidate only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            this.imageButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            this.sendCodeText.setOnClickListener(mCallback2);
            this.loginButtonText.setOnClickListener(mCallback3);
            this.textLabel.setOnClickListener(mCallback4);
            this.textAction.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelCountdownTextGet);
        }
        // The send-code view's text and its enabled state have separate bits. A countdown tick
        // (0x4) changes the text and leaves the enabled state as it was last set.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.sendCodeText.setEnabled(viewModelSendEnabledGet);
        }
        // Runs on every pass, whatever bits were set, so the title bar's own pending changes apply
        // in this same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.norsaza.mydays.ui.page.main.LoginFragment.LoginClickHandler handler = mHandler;
        // A null handler or an unknown sourceId makes the click a no-op.
        if ((handler) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                handler.clearPhone();
                break;
            }
            case 2: {
                handler.sendCode();
                break;
            }
            case 3: {
                handler.submitLogin();
                break;
            }
            case 4: {
                handler.onAgreementClick();
                break;
            }
            case 5: {
                handler.onPrivacyClick();
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.verifyCode
        flag 2 (0x4L): viewModel.countdownText
        flag 3 (0x8L): viewModel.sendEnabled
        flag 4 (0x10L): titleBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
