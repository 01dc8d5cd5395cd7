/*
 * Holds final typed references to eighteen views of the bottom_sheet_transfer_to_account layout,
 * including four TextInputEditText fields, four TextInputLayout fields, a RatingBar and a
 * ProgressBar. Static inflate and bind methods build an instance from the layout id. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding so the runtime creates the concrete subclass that fills these fields
 * once through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;

public abstract class BottomSheetTransferToAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountDetailsLyt;

  @NonNull
  public final MaterialCardView cardButtonAction;

  @NonNull
  public final ImageView confirmTickImgVw;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The four edit text fields and the four TextInputLayout fields are separate references; text is
   * read from the edit texts.
   */
  @NonNull
  public final TextInputEditText etAccountName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etIFSC;

  @NonNull
  public final TextInputEditText feedBack;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field is named ratingBar even though its view id is rating_bar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextInputLayout rlAccountNumb;

  @NonNull
  public final TextInputLayout rlIFSC;

  @NonNull
  public final TextInputLayout textLytFeedBack;

  @NonNull
  public final TextInputLayout textLytetAccountName;

  @NonNull
  public final TextView textVwConfirmAction;

  @NonNull
  public final LinearLayout transferSuccessLyt;

  /**
   * Parameters come in alphabetical field order, for example rlAccountNumb, rlIFSC,
   * textLytFeedBack, textLytetAccountName ('F' sorts before 'e'). This differs from the order of
   * the views in the layout. Passing two same-typed views in swapped slots compiles but binds the
   * wrong widget. _localFieldCount is the number of observable fields for ViewDataBinding.
   */
  protected BottomSheetTransferToAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountDetailsLyt, MaterialCardView cardButtonAction,
      ImageView confirmTickImgVw, TextView dialogMessage, TextView dialogTitle,
      TextInputEditText etAccountName, TextInputEditText etAccountNumber, TextInputEditText etIFSC,
      TextInputEditText feedBack, ImageView ivCloseDialog, ProgressBar progressBar,
      RatingBar ratingBar, TextInputLayout rlAccountNumb, TextInputLayout rlIFSC,
      TextInputLayout textLytFeedBack, TextInputLayout textLytetAccountName,
      TextView textVwConfirmAction, LinearLayout transferSuccessLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailsLyt = accountDetailsLyt;
    this.cardButtonAction = cardButtonAction;
    this.confirmTickImgVw = confirmTickImgVw;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etIFSC = etIFSC;
    this.feedBack = feedBack;
    this.ivCloseDialog = ivCloseDialog;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlAccountNumb = rlAccountNumb;
    this.rlIFSC = rlIFSC;
    this.textLytFeedBack = textLytFeedBack;
    this.textLytetAccountName = textLytetAccountName;
    this.textVwConfirmAction = textVwConfirmAction;
    this.transferSuccessLyt = transferSuccessLyt;
  }

  @NonNull
  public static BottomSheetTransferToAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the root out of the parent while still using the parent's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransferToAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class the runtime creates.
    return ViewDataBinding.<BottomSheetTransferToAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_transfer_to_account, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTransferToAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransferToAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container, so the root has no parent layout params.
    return ViewDataBinding.<BottomSheetTransferToAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_transfer_to_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_transfer_to_account layout; the lookup
   * is keyed by that id.
   */
  public static BottomSheetTransferToAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTransferToAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the static bind returns the base type.
    return (BottomSheetTransferToAccountBinding)bind(component, view, R.layout.bottom_sheet_transfer_to_account);
  }
}
