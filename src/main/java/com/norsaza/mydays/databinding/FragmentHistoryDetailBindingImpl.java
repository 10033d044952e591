/*
 * Binds the history detail layout to a HistoryDetailViewModel whose observable fields drive the
 * cover image, the visibility of the icons and texts, and the text content. Setting the view
 * model, or a change in one of its observables, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock, rereads only the fields whose
 * bits are set, re-registers listeners on them, and pushes the values to the views. Last, it runs
 * the title bar's own bindings. The local field ids passed to updateRegistration are the same ids
 * that onFieldChange switches on.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.adapters.BindingAdapters;

/**
 * Binds fragment_history_detail. Dirty bits: 0x1 visible (viewModel.visible), 0x2 picture (viewModel.picture),
 * 0x4 hasPicture (viewModel.hasPicture), 0x8 title, 0x10 titleBar, 0x20 content (viewModel.content), 0x40 view model, 0x100 invalidate all.
 */
public class FragmentHistoryDetailBindingImpl extends FragmentHistoryDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all. The title bar include lands in slot 9 inside the LinearLayout at
        // slot 1, and slots 8, 10, 11 and 12 come from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.include_network_skeleton, 8);
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 11);
        sViewsWithIds.put(com.norsaza.mydays.R.id.fl_content, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are reserved, one for each local field id from 0 to 5. Each cast
        // slot must match the base constructor's parameter order; for example, slot 2 becomes
        // leadingIcon and slot 3 becomes dateText.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // These tags were used by mapBindings to locate the views, and they are cleared once the
        // views are held in fields.
        this.leadingIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask in executeBindings, so after this call all five
                // view model groups are reread.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // Id 2 is the same id that setViewModel reports through notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.history.HistoryDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.norsaza.mydays.ui.page.history.HistoryDetailFragment.DetailClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.history.HistoryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask below. So a new view model, or null, rereads all
            // five fields and moves each listener registration onto the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        // Listeners that observe this binding itself are told that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.norsaza.mydays.ui.page.history.HistoryDetailFragment.DetailClickHandler Presenter) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included title bar on the same lifecycle owner as this layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must stay aligned with the updateRegistration calls: 0 visible, 1 picture,
        // 2 hasPicture, 3 title, 4 titleBar, 5 content.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPicture((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasPicture((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to field id 0. It ORs in its group's bit and returns
     * true, so a rebind is scheduled; any other id returns false and leaves the flags alone.
     */
    public final boolean onChangeViewModelHasPicture(androidx.databinding.ObservableBoolean ViewModelHasPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPicture(androidx.databinding.ObservableField<java.lang.String> ViewModelPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 appears in none of the masks in executeBindings. A title bar change
                    // therefore rebinds nothing in this class and only reaches the
                    // executeBindingsOn call at the end.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false and null, are what the views receive when the view model or one of
        // its observables is null.
        boolean viewModelHasPictureGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        boolean viewModelVisibleGet = false;
        java.lang.String viewModelPictureGet = null;
        java.lang.String viewModelTitleGet = null;
        com.norsaza.mydays.bridge.status.history.HistoryDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPicture = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableBoolean viewModelHasPicture = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x16f is the union of every group mask without the title bar bit. For example, a content
        // change sets only 0x20, which passes here and then matches only the 0x160 group.
        if ((dirtyFlags & 0x16fL) != 0) {


            // Each group mask is the group's own bit plus 0x40 and 0x100; 0x141 is the mask for
            // visible.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // With no view model this registers null, dropping the old visible listener
                    // so a discarded model stops triggering rebinds.
                    updateRegistration(0, viewModelVisible);


                    // The negation is computed even when visible is null. A missing observable
                    // therefore gives false for titleText and true for the views bound to the
                    // inverted value.
                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                    // read !viewModel.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = !viewModelVisibleGet;
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picture
                        viewModelPicture = viewModel.picture;
                    }
                    // Registering under id 1 routes a later picture change to
                    // onChangeViewModelPicture.
                    updateRegistration(1, viewModelPicture);


                    if (viewModelPicture != null) {
                        // read viewModel.picture.get()
                        viewModelPictureGet = viewModelPicture.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPicture
                        viewModelHasPicture = viewModel.hasPicture;
                    }
                    updateRegistration(2, viewModelHasPicture);


                    if (viewModelHasPicture != null) {
                        // read viewModel.hasPicture.get()
                        viewModelHasPictureGet = viewModelHasPicture.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Content uses id 5 because id 4 is held by the title bar.
                    updateRegistration(5, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The icons and the subtitle take the inverse of visible, while titleText takes it
            // directly. With visible true, titleText gets true and the other three get false.
            BindingAdapters.setVisible(this.leadingIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
            BindingAdapters.setVisible(this.shareIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
            BindingAdapters.setVisible(this.titleText, viewModelVisibleGet);
            BindingAdapters.setVisible(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The cover image is visible while hasPicture is true. Its URL is bound separately
            // under mask 0x142.
            BindingAdapters.setVisible(this.coverImage, viewModelHasPictureGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // A null drawable is passed as the third argument, and a null picture URL reaches the
            // adapter unchanged.
            BindingAdapters.setImageUrl(this.coverImage, viewModelPictureGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Both title and subtitle show content, while dateText below shows title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelTitleGet);
        }
        // The title bar's pending bindings run on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
