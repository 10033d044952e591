/*
 * Connects the moment-add layout to a MomentAddViewModel. Five observable fields feed a text box,
 * two images and a location label, and the text box writes edits back into the model's content.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, re-reads and re-registers only the fields
 * whose bits are set, and applies them to the views. The included title bar binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound along with this
 * one. A click on submitLayout reaches onItemClick, which asks the current handler for a location.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;

import binding.adapters.BindingAdapters;
import ui.click.PositionClickListener;

/**
 * Serves as the click callback for the single PositionClickListener it builds.
 */
public class FragmentMomentAddBindingImpl extends FragmentMomentAddBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 12 is the number of binding slots. include_title_bar sits inside view index 1 and its
        // binding goes to slot 7, while the views with ids fill slots 8 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{7}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }

    /**
     * The root and the inner container are referenced here only so that their tags can be cleared
     * in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    // writes the edited text back into viewModel.content
    public androidx.databinding.InverseBindingListener mEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.content. If the model or its content is null, the edit
        // is not stored anywhere.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

            // Reads mViewModel at edit time, so an edit goes to whichever model is set when the
            // text changes.
            MomentAddViewModel ViewModelsViewModel = mViewModel;
            boolean ViewModelsViewModelJavaLangObjectNull = false;
            boolean ViewModelscontentJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> ViewModelscontent = null;

            ViewModelsViewModelJavaLangObjectNull = (ViewModelsViewModel) != (null);
            if (ViewModelsViewModelJavaLangObjectNull) {

                ViewModelscontentJavaLangObjectNull = (ViewModelsViewModel.content) != (null);

                if (ViewModelscontentJavaLangObjectNull) {

                    ViewModelscontent = ViewModelsViewModel.content;

                    // Setting the content notifies its observers. That marks flag 0x10 and schedules
                    // a rebind of editText.
                    ViewModelscontent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMomentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 matches the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentMomentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 observed slots are textColor 0, titleBar 1, iconRes 2, locationText 3, title 4 and
        // isPublic 5, and they must match the onFieldChange cases.
        super(bindingComponent, root, 6
                , (android.widget.EditText) bindings[2]
                , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                );
        this.editText.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.submitLayout.setTag(null);
        // Slot 0 is the root FrameLayout, and slot 1 is the LinearLayout that hosts the included
        // title bar.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but onItemClick does not look at it.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The included bar keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the title bar counts too, since executeBindings ends by running it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.moment.MomentAddViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.moment.MomentAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-field mask, so a new view model re-reads and re-registers all
            // five fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x80 is checked by no mask in executeBindings; onItemClick reads mHandler at click
            // time instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bar observe lifecycle-aware data under the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateRegistration, and slot 1 belongs to the
        // title bar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLocationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPublic((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        // Each observable reports a value change with field id 0; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Marks 0x2, which no mask in executeBindings includes; the bar's own updates run through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIconRes(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLocationText(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPublic(androidx.databinding.ObservableBoolean ViewModelIsPublic, int fieldId) {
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
            // The snapshot and clear happen under the lock, so changes made during this pass set
            // fresh bits and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel or a field is null: 0 for color and icon, null for
        // both texts, and isPublic false, which leads to true being passed to setVisible.
        androidx.databinding.ObservableInt viewModelTextColor = null;
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        int viewModelIconResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        boolean viewModelIsPublicGet = false;
        boolean viewModelIsPublicNot = false;
        java.lang.String viewModelLocationTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsPublic = null;
        com.norsaza.mydays.bridge.status.moment.MomentAddViewModel viewModel = mViewModel;
        java.lang.String viewModelContentGet = null;

        // 0x17d is every flag except 0x2 (title bar) and 0x80 (handler), the only two that need no
        // view-model read.
        if ((dirtyFlags & 0x17dL) != 0) {

            // Each per-field mask is the field bit plus 0x40 and 0x100. For example, textColor's
            // mask is 0x1 + 0x40 + 0x100 = 0x141.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    // Points slot 0 at the current textColor, or clears it when null, so an old
                    // model's field stops triggering rebinds.
                    updateRegistration(0, viewModelTextColor);

                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.iconRes;
                    }
                    updateRegistration(2, viewModelIconRes);

                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.get()
                        viewModelIconResGet = viewModelIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationText
                        viewModelLocationText = viewModel.locationText;
                    }
                    updateRegistration(3, viewModelLocationText);

                    if (viewModelLocationText != null) {
                        // read viewModel.locationText.get()
                        viewModelLocationTextGet = viewModelLocationText.get();
                    }
            }
            // Example: typing sets content, which gives 0x10. Then 0x10 & 0x150 is nonzero, so
            // content is re-read, while 0x10 & 0x141 is 0, so textColor is skipped.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(4, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPublic
                        viewModelIsPublic = viewModel.isPublic;
                    }
                    updateRegistration(5, viewModelIsPublic);

                    if (viewModelIsPublic != null) {
                        // read viewModel.isPublic.get()
                        viewModelIsPublicGet = viewModelIsPublic.get();
                    }
                    // the icon is bound to the inverse of isPublic
                    viewModelIsPublicNot = !viewModelIsPublicGet;
            }
        }
        // Together with mEditTextAttrChanged, this makes content a two-way binding: edits flow into
        // content and content flows back into editText.
        if ((dirtyFlags & 0x150L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the view already shows,
            // which keeps an edit from being written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelContentGet);
        }
        // Only a full invalidate attaches the text watcher and the click listener, so they are set
        // once rather than on every field change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEditTextAttrChanged);
            this.submitLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Passes the int from iconRes unchanged to BindingAdapters.setImageRes.
            BindingAdapters.setImageRes(this.imageView1, viewModelIconResGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // When isPublic is true this passes false, and the reverse.
            BindingAdapters.setVisible(this.imageView2, viewModelIsPublicNot);
        }
        // textView2 takes both textColor and locationText under separate masks, so either one can
        // change without the other.
        if ((dirtyFlags & 0x141L) != 0) {

            BindingAdapters.setTextColor(this.textView2, viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelLocationTextGet);
        }
        // Runs the included title bar's pending bindings in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every click calls requestLocation, whatever the sourceId or view, and does nothing while
        // no handler is set.
        com.norsaza.mydays.ui.page.moment.MomentAddFragment.MomentClickHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.requestLocation();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.iconRes
        flag 3 (0x8L): viewModel.locationText
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.isPublic
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): handler
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
