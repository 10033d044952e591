/*
 * Holds direct references to the four views of a category row, a delete button, a constraint
 * layout, an image and a text label, so callers reach them as fields instead of looking up ids;
 * the subclass supplies them from its mapped view array.
 */
package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  public AdapterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, ConstraintLayout clHistory, ImageView ivCategory, TextView tvCategory) {
    // The parent gets the root and the count of observed local fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clHistory = clHistory;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }
}
