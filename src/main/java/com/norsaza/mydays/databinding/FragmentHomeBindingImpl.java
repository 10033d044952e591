package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

/**
 * Binds fragment_home to a HomeViewModel and a HomeClickHandler. It is also the click target of
 * the two PositionClickListener instances it creates, and it dispatches on their source ids.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen binding slots, matching the 17 passed to mapBindings. The title bar
        // include sits inside slot 1 (the LinearLayout), and its binding is stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        // Views with ids but no expressions take slots 10 to 16. These indexes must match the
        // casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.header, 10);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 11);
        sViewsWithIds.put(com.norsaza.mydays.R.id.cl_today, 12);
        sViewsWithIds.put(com.norsaza.mydays.R.id.tv_day, 13);
        sViewsWithIds.put(com.norsaza.mydays.R.id.rv, 14);
        sViewsWithIds.put(com.norsaza.mydays.R.id.fab1, 15);
        sViewsWithIds.put(com.norsaza.mydays.R.id.img_guide, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6, as dispatched in
        // onFieldChange. The slot indexes here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (com.norsaza.mydays.ui.view.DragView) bindings[15]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The other bound views have their tags cleared to null after mapping. backButton instead
        // gets the "float_btn" tag, so anything matching on that tag still finds it.
        this.backButton.setTag("float_btn");
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.PositionClickListener(this, 1);
        mCallback2 = new ui.click.PositionClickListener(this, 2);
        // The first binding pass attaches mCallback1 and mCallback2, so both must exist before
        // this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 512 is 0x200, flag 9. Every mask in executeBindings includes 0x200, so this one
                // bit forces every field to be re-read. It is also the only bit that attaches the
                // click listeners. Assigning rather than OR-ing drops the other pending bits,
                // which this bit already covers.
                mDirtyFlags = 512L;
        }
        // The included title bar keeps its own dirty state, so it has to be invalidated
        // separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included title bar counts as pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is the view model and 3 is the presenter. Any other id returns false and
        // changes nothing. A value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.main.HomeViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.norsaza.mydays.ui.page.main.HomeFragment.HomeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.main.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every field mask (for example 0x281 = 0x200 | 0x80 | 0x1). A new
            // view model therefore re-reads and re-registers all six observable fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.norsaza.mydays.ui.page.main.HomeFragment.HomeClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x100. onItemClick reads mPresenter at click time,
            // so a new presenter takes effect without rebinding the listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in executeBindings. Id 2
        // is the contained title bar. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag. Returning true asks
        // for a rebind; false means there is nothing to redo. The other onChange methods follow
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The title bar's 0x4 flag appears in no mask in executeBindings. Its changes
                    // are applied through executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNote(androidx.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock. A change arriving mid-pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        java.lang.String viewModelNoteGet = null;
        com.norsaza.mydays.bridge.status.main.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;
        java.lang.String viewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;

        // 0x2fb covers every field flag plus the viewModel and full-invalidate bits. It leaves out
        // only titleBar (0x4) and presenter (0x100).
        if ((dirtyFlags & 0x2fbL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeDate
                        viewModelDate = viewModel.homeDate;
                    }
                    // This runs even when viewModel or date is null, so the listener on a previous
                    // date field is dropped. With a null field, countText is later set to null.
                    updateRegistration(0, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.homeDate.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeVisible
                        viewModelVisible = viewModel.homeVisible;
                    }
                    // A null view model or a null visible field leaves viewModelVisibleGet false,
                    // and that value is passed to setVisible unchanged.
                    updateRegistration(1, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.homeVisible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeSubtitle
                        viewModelSubtitle = viewModel.homeSubtitle;
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.homeSubtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeLunarDate
                        viewModelMessage = viewModel.homeLunarDate;
                    }
                    updateRegistration(4, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.homeLunarDate.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // The homeTitle field feeds the variable named viewModelNote and ends up in
                    // footerText.
                    if (viewModel != null) {
                        // read viewModel.homeTitle
                        viewModelNote = viewModel.homeTitle;
                    }
                    updateRegistration(5, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.homeTitle.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeRemindText
                        viewModelTime = viewModel.homeRemindText;
                    }
                    updateRegistration(6, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.homeRemindText.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are set only on a full invalidate (0x200). The listener objects never
            // change, so later passes skip this step.
            this.backButton.setOnClickListener(mCallback2);
            this.footerText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            binding.adapters.BindingAdapters.setVisible(this.refreshLayout, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // homeSubtitle goes to titleText, homeDate to countText, homeRemindText to dateText,
            // homeLunarDate to subtitleText and homeTitle to footerText. Each view updates only when its own field, the view model
            // or the full bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelNoteGet);
        }
        // Runs the included title bar's pending bindings in the same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.norsaza.mydays.ui.page.main.HomeFragment.HomeClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                // presenter is a local copy of mPresenter, so a concurrent setPresenter(null)
                // cannot null it between this check and the call. A null presenter or an unknown
                // sourceId makes the click a no-op.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onHistoryClick();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddRemind();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date


        flag 1 (0x2L): visible


        flag 2 (0x4L): titleBar


        flag 3 (0x8L): subtitle


        flag 4 (0x10L): message


        flag 5 (0x20L): tittle


        flag 6 (0x40L): time


        flag 7 (0x80L): viewModel


        flag 8 (0x100L): presenter


        flag 9 (0x200L): null


    flag mapping end*/
}
