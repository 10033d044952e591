/*
 * Binds the home layout to a HomeViewModel and a HomeClickHandler presenter, and keeps an included
 * title bar binding in step with it. Setters and observable-field callbacks only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads and re-registers each dirty observable field, pushes the values into the
 * views, and finally runs the title bar's own bindings. Both click listeners call back into
 * onItemClick with a source id, and onItemClick forwards to whichever presenter is held when the
 * click arrives.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.click.PositionClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Include table for the 17-slot bindings array: the view in slot 1 hosts one include_title_bar
     * layout, and that layout's binding lands in slot 9.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        // Views that have an id but no binding expression get fixed slots 10 to 16, so mapBindings
        // can still place them in the array that the array constructor reads.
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
    /**
     * The root FrameLayout (slot 0) and the LinearLayout hosting the title bar include (slot 1)
     * are kept here so their mapping tags can be cleared in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are created once in the constructor and attached to views only on a full
     * rebind; mCallback1 serves footerText and mCallback2 serves addButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Used when the layout is inflated: mapBindings walks the view tree under root and fills a
     * 17-element array whose slots follow the include and id tables above, then hands it to the
     * array constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are reserved, one for each observable dispatched in onFieldChange.
        // Each cast takes the view that the layout assigned to that slot, so changing the slot
        // layout means changing these indices together.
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
        // The other bound views have their tags cleared to null after mapping. addButton instead
        // gets the "float_btn" tag, so anything matching on that tag still finds it.
        this.addButton.setTag("float_btn");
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
        // Associates root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.PositionClickListener(this, 1);
        mCallback2 = new ui.click.PositionClickListener(this, 2);
        // Replaces the all-ones value from the field initializer with only the full-rebind bit, so
        // the first executeBindings assigns every text, the visibility and both listeners.
        invalidateAll();
    }

    /**
     * Bit 0x200 on its own forces a full pass, because every test in executeBindings includes it.
     * The title bar is invalidated too, since its bindings run inside this binding's pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 512L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included title bar still
     * has pending bindings of its own.
     */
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

    /**
     * Passes the same owner to the included title bar binding, so both bindings observe against
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 2 goes to setViewModel and id 3 to setPresenter, each through an unchecked cast,
     * so a value of the wrong type throws ClassCastException. Any other id sets nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Bit 0x80 is part of every field test in executeBindings, so swapping the view model re-reads
     * all six observables and moves their registrations to the new instance. A null view model
     * leaves every text null and the visibility false.
     */
    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.main.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is not tested in executeBindings, because the presenter is read only when a click
     * reaches onItemClick.
     */
    @Override
    public void setPresenter(@Nullable com.norsaza.mydays.ui.page.main.HomeFragment.HomeClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 homeDayCount, 1 homeVisible, 2 the
     * title bar, 3 homeSubtitle, 4 homeDayLabel, 5 homeTitle, 6 homeRemindText. An unknown slot
     * returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeDayCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHomeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHomeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHomeDayLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHomeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHomeRemindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets bit 0x2; any other id returns false, telling the caller that nothing
     * here changed.
     */
    public final boolean onChangeViewModelHomeVisible(androidx.databinding.ObservableBoolean ViewModelHomeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHomeDayLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeDayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not checked by any test in executeBindings, so a title bar change only leads to
     * the executeBindingsOn(titleBar) call at the end of the pass.
     */
    public final boolean onChangeTitleBar(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHomeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x1 makes the next pass refresh countText alone, along with anything else already
     * dirty.
     */
    public final boolean onChangeViewModelHomeDayCount(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeDayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHomeRemindText(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeRemindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHomeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty bits; the view setters further down use
     * only the values read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the same lock the setters use, so a change landing
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeDayLabelGet = null;
        boolean viewModelHomeVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelHomeVisible = null;
        java.lang.String viewModelHomeTitleGet = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        com.norsaza.mydays.bridge.status.main.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeDayLabel = null;
        java.lang.String viewModelHomeRemindTextGet = null;
        java.lang.String viewModelHomeSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeTitle = null;
        java.lang.String viewModelHomeDayCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeRemindText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeDayCount = null;

        // 0x2fb covers every bit except the title bar (0x4) and the presenter (0x100). For
        // example, dirtyFlags of 0x100 after setPresenter alone skips this block and every view
        // setter.
        if ((dirtyFlags & 0x2fbL) != 0) {


            // 0x281 is homeDayCount, viewModel and full rebind. A day-count change leaves
            // dirtyFlags at 0x1, which enters this block and no other field block.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeDayCount
                        viewModelHomeDayCount = viewModel.homeDayCount;
                    }
                    // This runs even when viewModel or homeDayCount is null, so an earlier field's
                    // listener is dropped. With a null field, countText is later set to null.
                    updateRegistration(0, viewModelHomeDayCount);


                    if (viewModelHomeDayCount != null) {
                        // read viewModel.homeDayCount.get()
                        viewModelHomeDayCountGet = viewModelHomeDayCount.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeVisible
                        viewModelHomeVisible = viewModel.homeVisible;
                    }
                    // A null view model or a null homeVisible field leaves viewModelHomeVisibleGet
                    // false, and that value is passed to setVisible unchanged.
                    updateRegistration(1, viewModelHomeVisible);


                    if (viewModelHomeVisible != null) {
                        // read viewModel.homeVisible.get()
                        viewModelHomeVisibleGet = viewModelHomeVisible.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeSubtitle
                        viewModelHomeSubtitle = viewModel.homeSubtitle;
                    }
                    // Registering as slot 3 keeps onFieldChange routing this field's changes to
                    // onChangeViewModelHomeSubtitle.
                    updateRegistration(3, viewModelHomeSubtitle);


                    if (viewModelHomeSubtitle != null) {
                        // read viewModel.homeSubtitle.get()
                        viewModelHomeSubtitleGet = viewModelHomeSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeDayLabel
                        viewModelHomeDayLabel = viewModel.homeDayLabel;
                    }
                    updateRegistration(4, viewModelHomeDayLabel);


                    if (viewModelHomeDayLabel != null) {
                        // read viewModel.homeDayLabel.get()
                        viewModelHomeDayLabelGet = viewModelHomeDayLabel.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // The homeTitle field ends up in footerText.
                    if (viewModel != null) {
                        // read viewModel.homeTitle
                        viewModelHomeTitle = viewModel.homeTitle;
                    }
                    updateRegistration(5, viewModelHomeTitle);


                    if (viewModelHomeTitle != null) {
                        // read viewModel.homeTitle.get()
                        viewModelHomeTitleGet = viewModelHomeTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeRemindText
                        viewModelHomeRemindText = viewModel.homeRemindText;
                    }
                    updateRegistration(6, viewModelHomeRemindText);


                    if (viewModelHomeRemindText != null) {
                        // read viewModel.homeRemindText.get()
                        viewModelHomeRemindTextGet = viewModelHomeRemindText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are set only on a full rebind, since mCallback1 and mCallback2 never
            // change after construction.
            this.addButton.setOnClickListener(mCallback2);
            this.footerText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            binding.adapters.BindingAdapters.setVisible(this.refreshLayout, viewModelHomeVisibleGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // homeSubtitle goes to titleText, homeDayCount to countText, homeRemindText to
            // dateText, homeDayLabel to subtitleText and homeTitle to footerText. Each view updates only when its own field, the view model
            // or the full bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHomeSubtitleGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelHomeDayCountGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelHomeRemindTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelHomeDayLabelGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelHomeTitleGet);
        }
        // The title bar's bindings run last on every pass, whichever bits were set.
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



        // The presenter was copied to a local, so one read serves both the null check and the
        // call. A null presenter makes the click do nothing, and any sourceId other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 1 is mCallback1, the footerText listener.
                    presenter.onHistoryClick();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 2 is mCallback2, the listener on addButton.
                    presenter.onAddRemind();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeDayCount


        flag 1 (0x2L): viewModel.homeVisible


        flag 2 (0x4L): titleBar


        flag 3 (0x8L): viewModel.homeSubtitle


        flag 4 (0x10L): viewModel.homeDayLabel


        flag 5 (0x20L): viewModel.homeTitle


        flag 6 (0x40L): viewModel.homeRemindText


        flag 7 (0x80L): viewModel


        flag 8 (0x100L): presenter


        flag 9 (0x200L): null


    flag mapping end*/
}
