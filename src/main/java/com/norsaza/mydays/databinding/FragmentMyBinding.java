/*
 * Holds typed, final references to eleven views of the my layout and lets callers get the binding
 * for a view that is already inflated. A subclass supplies the views through the constructor.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.R;

/**
 * Base binding for fragment_my. It has no variables; MyFragment reads the views directly.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from what the subclass passes, and never
   * changes after.
   */
  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final RelativeLayout layoutPrefer;

  @NonNull
  public final RelativeLayout layoutPlaceholder;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVip;

  /**
   * Views arrive by position, so this parameter order must match what the implementation passes.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipTag, ImageView img1, ImageView img2, ImageView ivHead, RecyclerView rvIcons,
      RelativeLayout layoutBg, RelativeLayout layoutPrefer, RelativeLayout layoutPlaceholder,
      TextView tv1, TextView tvNickname, TextView tvVip) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields, and the subclass chooses
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.vipTag = vipTag;
    this.img1 = img1;
    this.img2 = img2;
    this.ivHead = ivHead;
    this.rvIcons = rvIcons;
    this.layoutBg = layoutBg;
    this.layoutPrefer = layoutPrefer;
    this.layoutPlaceholder = layoutPlaceholder;
    this.tv1 = tv1;
    this.tvNickname = tvNickname;
    this.tvVip = tvVip;
  }

  /**
   * Uses the component registered through DataBindingUtil.setDefaultComponent, or null when none
   * was set.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library knows which binding class to build for the view.
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my for this cast to hold.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
