/*
 * Holds final references to the nine views of a reminder row. Each is passed once through the
 * constructor and then exposed as a public field. The class itself binds no data and sets no
 * listeners.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One reminder row: title, category and target date, the day count with its labels, and the
 * detail, edit and delete click targets. It declares no bindable variables.
 */
public abstract class AdapterRemindBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final ImageView deleteButton;

  /**
   * detailButton is typed as a ConstraintLayout, not a button widget, so code using it gets a
   * layout container.
   */
  @NonNull
  public final ConstraintLayout detailButton;

  @NonNull
  public final ImageView editButton;

  /**
   * surplusCount and surplusLabel are separate TextViews, so a count and its label text are set
   * independently.
   */
  @NonNull
  public final TextView surplusCount;

  @NonNull
  public final TextView surplusLabel;

  @NonNull
  public final TextView titleText;

  public AdapterRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryText, TextView dateText, TextView daysLabel, ImageView deleteButton,
      ConstraintLayout detailButton, ImageView editButton, TextView surplusCount,
      TextView surplusLabel, TextView titleText) {
    // The subclass passes 0 here, so no observable fields are tracked for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
    this.dateText = dateText;
    this.daysLabel = daysLabel;
    this.deleteButton = deleteButton;
    this.detailButton = detailButton;
    this.editButton = editButton;
    this.surplusCount = surplusCount;
    this.surplusLabel = surplusLabel;
    this.titleText = titleText;
  }
}
