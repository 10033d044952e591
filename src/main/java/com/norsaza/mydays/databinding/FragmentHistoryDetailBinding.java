/*
 * Declares the view handles and the bindable view model for the history detail layout, plus the
 * static entry points that bind an already inflated view to it. A concrete subclass passes the
 * mapped views into the constructor, which stores them in final fields and registers the title bar
 * as a contained binding. setViewModel and setPresenter are left to that subclass.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.history.HistoryDetailViewModel;
import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;

public abstract class FragmentHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @Bindable
  public HistoryDetailViewModel mViewModel;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  public FragmentHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, View includeNetworkSkeleton, IncludeTitleBarBinding titleBarBinding,
      ImageView leadingIcon, ImageView shareIcon, ImageView coverImage,
      SmartRefreshLayout refreshLayout, NestedScrollView sv, TextView titleText,
      TextView subtitleText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.titleBar = titleBarBinding;
    // Registering the included title bar makes this binding its parent, so its rebind requests are
    // routed through this one.
    setContainedBinding(this.titleBar);
    this.leadingIcon = leadingIcon;
    this.shareIcon = shareIcon;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }

  public abstract void setViewModel(@Nullable HistoryDetailViewModel viewModel);

  public abstract void setPresenter(@Nullable HistoryDetailFragment.DetailClickHandler presenter);

  public static FragmentHistoryDetailBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return ViewDataBinding.<FragmentHistoryDetailBinding>bind(component, view, R.layout.fragment_history_detail);
  }
}
