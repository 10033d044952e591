/*
 * Connects the pay channel popup's WeChat, Alipay and confirm views to the handler set through
 * setPayChannel. setPayChannel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and, if a handler is set, installs
 * three click lambdas that call it. No observable fields are registered, so onFieldChange never
 * asks for a rebind.
 */
package com.norsaza.mydays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

import app.core.base.ui.popup.PayChannelPopup;

/**
 * The wechat, alipay and confirm views call the payChannel handler.
 */
public class PopupPayChannelBindingImpl extends PopupPayChannelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root is slot 0 and the five views found by id take slots 1 to 5, giving an array size
    // of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pay_title, 1);
    sViewsWithIds.put(R.id.tv_wechat, 2);
    sViewsWithIds.put(R.id.tv_alipay, 3);
    sViewsWithIds.put(R.id.tw_ali, 4);
    sViewsWithIds.put(R.id.btn_confirm, 5);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first pass.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PopupPayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and the five views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PopupPayChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (com.allen.library.SuperButton) bindings[5]
        , (com.allen.library.SuperTextView) bindings[2]
        , (com.allen.library.SuperTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x2, which the 0x3 mask in executeBindings accepts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full rebind and 0x1 marks a new payChannel.
        mDirtyFlags = 0x2L;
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
    // Id 1 (item) is payChannel. Other ids return false.
    if (1 == variableId) {
      // A value that is not a PayChannel fails this cast with a ClassCastException.
      setPayChannel((PayChannelPopup.PayChannel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayChannel(@Nullable PayChannelPopup.PayChannel PayChannel) {
    this.payChannel = PayChannel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field changes are observed.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PayChannelPopup.PayChannel channel = payChannel;
    // With no channel set, the pass attaches nothing. Both bits share one mask, so a full rebind
    // and a new channel do the same work.
    if ((dirtyFlags & 0x3L) != 0 && channel != null) {
      // Each lambda captures the channel read for this pass. A later setPayChannel needs another
      // pass to install new listeners, and that pass replaces these ones.
      tvWechat.setOnClickListener(v -> channel.onWechat());
      tvAlipay.setOnClickListener(v -> channel.onAlipay());
      btnConfirm.setOnClickListener(v -> channel.onConfirm());
    }
  }
}
