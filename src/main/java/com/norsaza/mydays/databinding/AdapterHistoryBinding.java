/*
 * Abstract binding for a history row. It keeps the content, date and title text views plus two
 * bindable variables, a TodayInHistory item and a click handler. Subclasses implement the two
 * setters, which store each value and schedule a rebind.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.ui.page.history.HistoryFragment;

public abstract class AdapterHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ResultFactory.TodayInHistory mTodayInHistory;

  /**
   * Read when the row is clicked rather than during a binding pass.
   */
  @Bindable
  public HistoryFragment.HistoryItemClickHandler mListener;

  public AdapterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setTodayInHistory(@Nullable ResultFactory.TodayInHistory todayInHistory);

  public abstract void setListener(@Nullable HistoryFragment.HistoryItemClickHandler listener);
}
