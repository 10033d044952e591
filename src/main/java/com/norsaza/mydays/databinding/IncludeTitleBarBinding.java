package com.norsaza.mydays.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar included by most pages: a left and a right image button, a title text with an
 * optional arrow inside a clickable title area, and three side texts.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  // The pages read the same views under other names; these fields point at the views above.
  @NonNull
  public final ImageButton ivLeft, leftImage, backButton, menuButton, back;

  @NonNull
  public final ImageButton rightImage, vipButton, actionButton;

  @NonNull
  public final TextView titleText, title;

  @NonNull
  public final ImageView categorySpinner;

  @NonNull
  public final LinearLayout categoryButton;

  @NonNull
  public final TextView submitText, submitButton;

  public IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivBack, ImageButton ivRight, ImageView ivTitle, LinearLayout llTitle,
      ConstraintLayout rootLayout, TextView tvLeft, TextView tvLeft2, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.rootLayout = rootLayout;
    this.tvLeft = tvLeft;
    this.tvLeft2 = tvLeft2;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.ivLeft = this.leftImage = this.backButton = this.menuButton = this.back = ivBack;
    this.rightImage = this.vipButton = this.actionButton = ivRight;
    this.titleText = this.title = tvTitle;
    this.categorySpinner = ivTitle;
    this.categoryButton = llTitle;
    this.submitText = this.submitButton = tvRight;
  }
}
