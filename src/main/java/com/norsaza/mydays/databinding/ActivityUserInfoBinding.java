/*
 * Holds typed references to six views of the user-info layout: two ImageViews, a RelativeLayout
 * and three TextViews. The generated subclass collects the views from the inflated tree and hands
 * them to the constructor, which fixes each in a final field. The bind methods use the
 * data-binding runtime to get the binding for an existing view, so the activity reads these fields
 * directly.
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

import com.norsaza.mydays.R;

/**
 * Base binding for activity_user_info, bound through DataBindingUtil.setContentView. It has no variables;
 * the activity reads the views directly.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgHead, RelativeLayout rlHead, TextView tvMobile,
      TextView tvNickname, TextView tvTitle) {
    // The subclass passes 0 for the observed-field count, because the layout has no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.rlHead = rlHead;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one has been set globally through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_user_info for this cast to hold.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
