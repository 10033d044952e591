/*
 * Declares the settings-cell binding: three view fields set once in the constructor, two bindable
 * fields, and two abstract setters. The implementation's setters store the value, mark it dirty
 * and send a property-change notice.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.bridge.status.setting.SettingViewModel;
import com.norsaza.mydays.ui.page.setting.SettingFragment;

/**
 * Binds one settings grid cell. mListener receives the cell click and mItem is the entry handed
 * to it. Either may be null.
 */
public abstract class AdapterSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Writing mItem or mListener directly skips the dirty flag and the notification. The click
   * handler still reads these fields at click time, so the next tap sees the new value.
   */
  @Bindable
  public SettingViewModel.SettingItem mItem;

  @Bindable
  public SettingFragment.SettingActions mListener;

  public AdapterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable SettingViewModel.SettingItem item);

  public abstract void setListener(@Nullable SettingFragment.SettingActions listener);
}
