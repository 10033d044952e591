/*
 * Holds typed references to the nine views of the settings layout: one ImageView, three TextViews
 * and five RelativeLayouts. The generated subclass finds each view in the inflated tree and passes
 * it to the constructor, which stores it once in a final field. The static bind methods go through
 * the data-binding runtime to return the binding tied to a view that already exists, so callers
 * never search for views by id themselves.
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
 * Base binding for activity_setting, bound through DataBindingUtil.setContentView. It has no variables;
 * the activity reads the views directly.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout rlAgreementTypeOne;

  @NonNull
  public final RelativeLayout rlAgreementTypeTwo;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView logout, RelativeLayout rlAgreementTypeOne,
      RelativeLayout rlAgreementTypeTwo, RelativeLayout rlClearCache, RelativeLayout rlShare,
      RelativeLayout rlUserInfo, TextView tvTitle, TextView tvVersion) {
    // The subclass passes 0 for _localFieldCount, since this layout has no observable variables
    // for the base class to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.logout = logout;
    this.rlAgreementTypeOne = rlAgreementTypeOne;
    this.rlAgreementTypeTwo = rlAgreementTypeTwo;
    this.rlClearCache = rlClearCache;
    this.rlShare = rlShare;
    this.rlUserInfo = rlUserInfo;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Relies on the app-wide default DataBindingComponent, which stays null unless it was set with
   * DataBindingUtil.setDefaultComponent.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_setting for this cast to hold.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
