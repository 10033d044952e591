/*
 * Keeps the moment detail screen in step with MomentDetailViewModel. It maps the inflated view
 * tree into typed fields and listens to ten observables of the view model plus the included title
 * bar binding. A change sets one bit in mDirtyFlags, through onFieldChange or setViewModel, and
 * requestRebind schedules executeBindings. That pass takes and clears the bits, re-reads only the
 * observables whose bits are set, and writes them to views through BindingAdapters and
 * TextViewBindingAdapter before running the title bar's own bindings. The constructor needs
 * mapBindings to have filled the bindings array, and it calls invalidateAll last so the first pass
 * writes every view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import binding.adapters.BindingAdapters;

public class FragmentMomentDetailBindingImpl extends FragmentMomentDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one included layout is the title bar. It sits under the view at index 1 and takes
        // slot 11 of the 14-entry bindings array, which is why the constructor casts bindings[11]
        // to IncludeTitleBarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {11},
            new int[] {com.norsaza.mydays.R.layout.include_title_bar});
        // These views have an id but no binding expression. mapBindings puts the refresh layout at
        // index 12 and the scroll view at index 13, after slots 0 to 11, which hold the bound
        // views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norsaza.mydays.R.id.refresh_layout, 12);
        sViewsWithIds.put(com.norsaza.mydays.R.id.sv, 13);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Inflation entry point. mapBindings walks root once and fills a 14-slot array, the same size
     * as IncludedLayouts(14), whose entries the three-argument constructor then casts to typed
     * views.
     */
    public FragmentMomentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMomentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count: ten view model observables plus the title bar, the slots 0
        // to 10 handled in onFieldChange. Arguments must follow the superclass parameter order.
        // Swapping two TextView entries would compile and silently bind the wrong view.
        super(bindingComponent, root, 11
            , (com.norsaza.mydays.databinding.IncludeTitleBarBinding) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that each bound view carried so that mapBindings could find it.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.bottomLayout.setTag(null);
        // rootLayout and contentLayout are declared only in this class. contentLayout, at index 1,
        // is the parent that the title bar is included under.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Must come last. It sets the full-rebind bit, replacing the all-ones initial value of
        // mDirtyFlags, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x2000 is in every mask that executeBindings tests (0x2801,
        // 0x2c00 and so on), so this one bit refreshes every view and any earlier partial bits add
        // nothing.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included title bar keeps its own flags, so it is invalidated separately. Its pass
        // runs from executeBindingsOn at the end of executeBindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit, or else if the included title bar
        // reports pending work.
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
        // Routes a variable by numeric id: 2 goes to the view model setter and 3 to the handler
        // setter. An object of the wrong type for either id throws ClassCastException. Any other
        // id changes nothing and returns false, so the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.norsaza.mydays.bridge.status.moment.MomentDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((com.norsaza.mydays.ui.page.moment.MomentDetailFragment.DetailClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norsaza.mydays.bridge.status.moment.MomentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every per-field mask. A new view model, or null, therefore makes
            // executeBindings re-read and re-register all ten observables from it.
            mDirtyFlags |= 0x800L;
        }
        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.norsaza.mydays.ui.page.moment.MomentDetailFragment.DetailClickHandler Handler) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        titleBar.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 0 to 2 and 4 to 10 come
        // from updateRegistration in executeBindings, and 3 is the included title bar.
        switch (localFieldId) {
            case 0 :
                return onListVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onImageVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleBarChanged((com.norsaza.mydays.databinding.IncludeTitleBarBinding) object, fieldId);
            case 4 :
                return onLocationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onLayoutVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onMonthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onLocationIconResChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks one bit: slot n maps to bit 1 << n, so listVisible is 0x1, day is
     * 0x4 and locationIconRes is 0x400. Only fieldId 0 is acted on. Any other field id leaves the
     * flags alone and returns false.
     */
    public final boolean onListVisibleChanged(androidx.databinding.ObservableBoolean ViewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageVisibleChanged(androidx.databinding.ObservableBoolean ViewModelImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in none of executeBindings' masks. A title bar change only makes
     * hasPendingBindings true, and the title bar's views refresh through executeBindingsOn.
     */
    public final boolean onTitleBarChanged(com.norsaza.mydays.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLocationChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutVisibleChanged(androidx.databinding.ObservableBoolean ViewModelLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMonthChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLocationIconResChanged(androidx.databinding.ObservableInt ViewModelLocationIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean listVisible = null;
        boolean imageVisibleGet = false;
        int locationIconResGet = 0;
        java.lang.String locationGet = null;
        androidx.databinding.ObservableBoolean imageVisible = null;
        androidx.databinding.ObservableField<java.lang.String> day = null;
        // The view model is read once into a local, so every group below uses the same instance
        // even if setViewModel runs meanwhile.
        com.norsaza.mydays.bridge.status.moment.MomentDetailViewModel viewModel = mViewModel;
        boolean listVisibleGet = false;
        androidx.databinding.ObservableInt locationIconRes = null;
        androidx.databinding.ObservableField<java.lang.String> imageUrl = null;
        java.lang.String imageUrlGet = null;
        java.lang.String contentGet = null;
        androidx.databinding.ObservableField<java.lang.String> time = null;
        java.lang.String timeGet = null;
        androidx.databinding.ObservableField<java.lang.String> content = null;
        boolean layoutVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> month = null;
        java.lang.String monthGet = null;
        java.lang.String dayGet = null;
        androidx.databinding.ObservableBoolean layoutVisible = null;
        androidx.databinding.ObservableField<java.lang.String> location = null;

        // 0x2ff7 is every bit tested below (the field bits, 0x800 and 0x2000) without the title
        // bar bit 0x8. When only the title bar changed, the whole read phase is skipped.
        if ((dirtyFlags & 0x2ff7L) != 0) {


            // Each group tests its own field bit plus 0x800 and 0x2000. After setViewModel,
            // dirtyFlags is 0x800 and 0x800 & 0x2801 is non-zero, so multipleImages is re-read. A
            // lone day change (0x4) gives 0x4 & 0x2801 == 0 and skips this group.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        listVisible = viewModel.multipleImages;
                    }
                    // Registers slot 0 with whatever observable the current view model holds, so
                    // later changes to it reach onFieldChange with localFieldId 0.
                    updateRegistration(0, listVisible);


                // With no view model or no observable, listVisibleGet stays false, and that false
                // is what setVisible receives below.
                if (listVisible != null) {
                    listVisibleGet = listVisible.get();
                }
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (viewModel != null) {
                        imageVisible = viewModel.singleImage;
                    }
                    updateRegistration(1, imageVisible);


                if (imageVisible != null) {
                    imageVisibleGet = imageVisible.get();
                }
            }
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (viewModel != null) {
                        day = viewModel.day;
                    }
                    updateRegistration(2, day);


                if (day != null) {
                    dayGet = day.get();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (viewModel != null) {
                        location = viewModel.location;
                    }
                    updateRegistration(4, location);


                if (location != null) {
                    locationGet = location.get();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (viewModel != null) {
                        imageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(5, imageUrl);


                if (imageUrl != null) {
                    imageUrlGet = imageUrl.get();
                }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (viewModel != null) {
                        content = viewModel.content;
                    }
                    updateRegistration(6, content);


                if (content != null) {
                    contentGet = content.get();
                }
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (viewModel != null) {
                        time = viewModel.time;
                    }
                    updateRegistration(7, time);


                if (time != null) {
                    timeGet = time.get();
                }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (viewModel != null) {
                        layoutVisible = viewModel.hasLocation;
                    }
                    updateRegistration(8, layoutVisible);


                if (layoutVisible != null) {
                    layoutVisibleGet = layoutVisible.get();
                }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (viewModel != null) {
                        month = viewModel.month;
                    }
                    updateRegistration(9, month);


                if (month != null) {
                    monthGet = month.get();
                }
            }
            // With no view model or no locationIconRes, 0 is passed to setImageRes.
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (viewModel != null) {
                        locationIconRes = viewModel.locationIconRes;
                    }
                    updateRegistration(10, locationIconRes);


                if (locationIconRes != null) {
                    locationIconResGet = locationIconRes.get();
                }
            }
        }
        // Write phase. Each view is written only when its group's mask matched, and the masks
        // mirror those of the read phase, so an unchanged view is not touched.
        if ((dirtyFlags & 0x2c00L) != 0) {

            BindingAdapters.setImageRes(this.imageView1, locationIconResGet);
        }
        // imageView2 takes two values under separate bits: visibility from singleImage (0x2) and
        // the picture from imageUrl (0x20). Either one can change without redoing the other.
        if ((dirtyFlags & 0x2802L) != 0) {

            BindingAdapters.setVisible(this.imageView2, imageVisibleGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            BindingAdapters.setImageUrl(this.imageView2, imageUrlGet, null);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            BindingAdapters.setVisible(this.bottomLayout, layoutVisibleGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            BindingAdapters.setVisible(this.recyclerView, listVisibleGet);
        }
        // textView1 to textView5 show content, day, location, month and time, in that order.
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, contentGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, dayGet);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, locationGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, monthGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, timeGet);
        }
        // Runs the included title bar's pending bindings after this layout's views, on every pass
        // whatever dirtyFlags holds.
        executeBindingsOn(titleBar);
    }
    // dirty flags: one bit per observed field, 0x800 for the view model, 0x2000 for a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
