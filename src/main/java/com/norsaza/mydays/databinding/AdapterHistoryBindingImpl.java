/*
 * Routes a tap on a history row's root layout to the fragment's click handler along with the row's
 * item. The constructor creates one PositionClickListener, and executeBindings attaches it only
 * when the full-invalidate bit 0x4 is dirty. setTodayInHistory and setListener just store values
 * and set bits 0x1 and 0x2. Both values are read at click time, so changes made after binding
 * still apply without another pass.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.ui.page.history.HistoryFragment;

import ui.click.PositionClickListener;

public class AdapterHistoryBindingImpl extends AdapterHistoryBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Date goes to slot 1, title to 2 and content to 3; the constructor reorders them into the
    // parent's content, date, title order.
    sViewsWithIds.put(R.id.tv_date, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public AdapterHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AdapterHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built after the super call so this binding can be handed in as the callback the listener
    // calls into.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit executeBindings tests, so only a full invalidate attaches the click
        // listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is the item and id 4 the listener, the same ids the setters pass to
    // notifyPropertyChanged; other ids return false.
    if (1 == variableId) {
      setTodayInHistory((com.norsaza.mydays.data.bean.ResultFactory.TodayInHistory) variable);
    }
    else if (4 == variableId) {
      setListener((com.norsaza.mydays.ui.page.history.HistoryFragment.HistoryItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTodayInHistory(@Nullable ResultFactory.TodayInHistory TodayInHistory) {
    this.mTodayInHistory = TodayInHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable HistoryFragment.HistoryItemClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Setting the item or listener alone (bits 0x1 or 0x2) leaves the view untouched, because the
    // click callback reads both fields when it fires.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int position, View __view) {
    // localize variables for thread safety
    com.norsaza.mydays.data.bean.ResultFactory.TodayInHistory todayInHistory = mTodayInHistory;
    HistoryFragment.HistoryItemClickHandler listener = mListener;
    boolean listenerJavaLangObjectNull;

    listenerJavaLangObjectNull = (listener) != (null);
    // With no handler set the tap is ignored; a null item is still passed on to openDetail.
    if (listenerJavaLangObjectNull) {
      listener.openDetail(todayInHistory);
    }
  }
}
