/*
 * Holds final typed references to the views of the bottom_sheet_reschedule_dialog layout and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding, either inflateInternal or bind, which is given the layout
 * id. The data binding runtime uses that id to build the matching concrete subclass, and that
 * subclass fills every field through the protected constructor. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one
 * explicitly.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

public abstract class BottomSheetRescheduleDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is assigned once in the constructor and never replaced for the
   * life of the binding.
   */
  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final MaterialCardView cardButtonAction;

  @NonNull
  public final ImageView confirmTickImgVw;

  @NonNull
  public final MaterialCardView datePicker;

  @NonNull
  public final TextView dialogConfirmMsg;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView icCalender;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Editable text field. Nothing in this class reads or writes its contents after construction;
   * callers do that directly.
   */
  @NonNull
  public final EditText messageToPatient;

  @NonNull
  public final ImageView noteImgVw;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reconnectLyt;

  @NonNull
  public final ImageView rescheduleImgVw;

  @NonNull
  public final LinearLayout rescheduleLyt;

  @NonNull
  public final TextView textVwReschedule;

  @NonNull
  public final MaterialCardView timePicker;

  /**
   * Stores each view handed over by the subclass. Parameters follow the alphabetical order of the
   * field names, not the order of the views in the layout. Swapping two of the same type, such as
   * appointmentDate and appointmentTime (both TextView), still compiles but binds the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected BottomSheetRescheduleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appointmentDate, TextView appointmentTime,
      MaterialCardView cardButtonAction, ImageView confirmTickImgVw, MaterialCardView datePicker,
      TextView dialogConfirmMsg, TextView dialogMessage, TextView dialogTitle, ImageView icCalender,
      ImageView icTime, ImageView ivCloseDialog, EditText messageToPatient, ImageView noteImgVw,
      ProgressBar progressBar, LinearLayout reconnectLyt, ImageView rescheduleImgVw,
      LinearLayout rescheduleLyt, TextView textVwReschedule, MaterialCardView timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentDate = appointmentDate;
    this.appointmentTime = appointmentTime;
    this.cardButtonAction = cardButtonAction;
    this.confirmTickImgVw = confirmTickImgVw;
    this.datePicker = datePicker;
    this.dialogConfirmMsg = dialogConfirmMsg;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.icCalender = icCalender;
    this.icTime = icTime;
    this.ivCloseDialog = ivCloseDialog;
    this.messageToPatient = messageToPatient;
    this.noteImgVw = noteImgVw;
    this.progressBar = progressBar;
    this.reconnectLyt = reconnectLyt;
    this.rescheduleImgVw = rescheduleImgVw;
    this.rescheduleLyt = rescheduleLyt;
    this.textVwReschedule = textVwReschedule;
    this.timePicker = timePicker;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the root is not added to
   * it, which is the usual LayoutInflater rule.
   */
  @NonNull
  public static BottomSheetRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the runtime creates; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<BottomSheetRescheduleDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_reschedule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root gets no parent layout params.
    return ViewDataBinding.<BottomSheetRescheduleDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_reschedule_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_reschedule_dialog layout, because the
   * lookup is keyed by that layout id.
   */
  public static BottomSheetRescheduleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRescheduleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, hence the cast.
    return (BottomSheetRescheduleDialogBinding)bind(component, view, R.layout.bottom_sheet_reschedule_dialog);
  }
}
