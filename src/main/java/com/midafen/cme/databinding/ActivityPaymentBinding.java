/*
 * Holds typed references to the views of the activity_payment layout, so that screen code reaches
 * them through fields instead of looking up each view by id. Callers get an instance from one of
 * the static inflate or bind factories. Each factory resolves a binding component, which is the
 * default one unless one is passed in, and hands off to ViewDataBinding.
 * ActivityPaymentBindingImpl then fills every final field once, through the protected constructor.
 * After that the references never change for the life of the binding.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoExtraBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

/**
 * Abstract because the rebinding logic (dirty flags, executeBindings, the included toolbar) lives
 * in the subclass; this type only exposes the views and the factories.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentFrom;

  @NonNull
  public final TextView appointmentTill;

  @NonNull
  public final MaterialCardView cardAddSlot;

  @NonNull
  public final MaterialCardView cardConfirmPayment;

  @NonNull
  public final MaterialCardView cardProceed;

  @NonNull
  public final MaterialCardView cardSetUpPayment;

  @NonNull
  public final MaterialCardView cardTImeTill;

  @NonNull
  public final MaterialCardView cardTimeFrom;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextInputEditText etAccountName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final EditText etClinicName;

  @NonNull
  public final EditText etClinicNumber;

  @NonNull
  public final EditText etConsultingFee;

  @NonNull
  public final TextInputEditText etIFSC;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final ImageView ivClinicNumber;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivRupee;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llBookSlot;

  @NonNull
  public final LinearLayout llProcced;

  @NonNull
  public final RelativeLayout paymentDetailsLyt;

  @NonNull
  public final TextInputLayout rlAccountNumb;

  @NonNull
  public final TextInputLayout rlIFSC;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final LinearLayout slotSetUpLyt;

  @NonNull
  public final TextInputLayout textLytetAccountName;

  @NonNull
  public final TableLayout timeTableView;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvClinicNumber;

  /**
   * The three NunitoExtraBoldTextView fields and the two NunitoRegular fields keep their custom
   * view types, so callers can use those classes' members without casting.
   */
  @NonNull
  public final NunitoExtraBoldTextView tvConsultingFee;

  @NonNull
  public final NunitoExtraBoldTextView tvConsultingHours;

  @NonNull
  public final NunitoRegular tvMessage;

  @NonNull
  public final NunitoRegular tvRs;

  @NonNull
  public final NunitoExtraBoldTextView tvheader;

  /**
   * Receives the views in the same order as the fields are declared; the subclass pulls each one
   * out of its bindings array by index before calling this.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentFrom, TextView appointmentTill, MaterialCardView cardAddSlot,
      MaterialCardView cardConfirmPayment, MaterialCardView cardProceed,
      MaterialCardView cardSetUpPayment, MaterialCardView cardTImeTill,
      MaterialCardView cardTimeFrom, CheckBox cbAgree, TextInputEditText etAccountName,
      TextInputEditText etAccountNumber, EditText etClinicName, EditText etClinicNumber,
      EditText etConsultingFee, TextInputEditText etIFSC, ImageView ivClinic,
      ImageView ivClinicNumber, ImageView ivClock, ImageView ivRupee, ImageView ivWallet,
      LinearLayout llBookSlot, LinearLayout llProcced, RelativeLayout paymentDetailsLyt,
      TextInputLayout rlAccountNumb, TextInputLayout rlIFSC, RelativeLayout rlWallet,
      LinearLayout slotSetUpLyt, TextInputLayout textLytetAccountName, TableLayout timeTableView,
      TextView tvClinicName, TextView tvClinicNumber, NunitoExtraBoldTextView tvConsultingFee,
      NunitoExtraBoldTextView tvConsultingHours, NunitoRegular tvMessage, NunitoRegular tvRs,
      NunitoExtraBoldTextView tvheader) {
    // The superclass is given the component, root view and count of observed fields first. Every
    // assignment below is then a plain copy into a final field, so each reference can be set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentFrom = appointmentFrom;
    this.appointmentTill = appointmentTill;
    this.cardAddSlot = cardAddSlot;
    this.cardConfirmPayment = cardConfirmPayment;
    this.cardProceed = cardProceed;
    this.cardSetUpPayment = cardSetUpPayment;
    this.cardTImeTill = cardTImeTill;
    this.cardTimeFrom = cardTimeFrom;
    this.cbAgree = cbAgree;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etClinicName = etClinicName;
    this.etClinicNumber = etClinicNumber;
    this.etConsultingFee = etConsultingFee;
    this.etIFSC = etIFSC;
    this.ivClinic = ivClinic;
    this.ivClinicNumber = ivClinicNumber;
    this.ivClock = ivClock;
    this.ivRupee = ivRupee;
    this.ivWallet = ivWallet;
    this.llBookSlot = llBookSlot;
    this.llProcced = llProcced;
    this.paymentDetailsLyt = paymentDetailsLyt;
    this.rlAccountNumb = rlAccountNumb;
    this.rlIFSC = rlIFSC;
    this.rlWallet = rlWallet;
    this.slotSetUpLyt = slotSetUpLyt;
    this.textLytetAccountName = textLytetAccountName;
    this.timeTableView = timeTableView;
    this.tvClinicName = tvClinicName;
    this.tvClinicNumber = tvClinicNumber;
    this.tvConsultingFee = tvConsultingFee;
    this.tvConsultingHours = tvConsultingHours;
    this.tvMessage = tvMessage;
    this.tvRs = tvRs;
    this.tvheader = tvheader;
  }

  /**
   * Convenience overload that fills in the process-wide default binding component, which may be
   * null if none was ever set.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_payment under the given parent. With attachToRoot false, root is
    // used only for layout parameters and the returned binding's root view is not added to it.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, for callers such as setContentView that attach the root
   * themselves.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_payment instead of inflating a new one, again
   * using the default component.
   */
  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_payment, so the view must come from that layout for
    // the cast to this type to hold.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
