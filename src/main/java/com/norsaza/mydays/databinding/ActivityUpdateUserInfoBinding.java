/*
 * Holds typed references to five views of the nickname-editing layout: an EditText, two ImageViews
 * and two TextViews. The generated subclass finds each view in the inflated tree and passes it to
 * the constructor, which keeps each one in a final field. The bind methods use the data-binding
 * runtime to return the binding already tied to a view.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.R;

/**
 * Base binding for activity_update_user_info, bound through DataBindingUtil.setContentView. It has no variables;
 * the activity reads the views directly.
 */
public abstract class ActivityUpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  public ActivityUpdateUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, ImageView imgBack, ImageView imgClear, TextView tvSave,
      TextView tvTitle) {
    // The subclass passes 0 here because the layout declares no observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public static ActivityUpdateUserInfoBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_update_user_info for this cast to hold.
    return (ActivityUpdateUserInfoBinding)bind(component, view, R.layout.activity_update_user_info);
  }
}
