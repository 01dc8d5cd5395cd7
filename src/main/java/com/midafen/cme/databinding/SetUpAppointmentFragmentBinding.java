/*
 * Typed view access for set_up_appointment_fragment: three cards, three text inputs, two
 * LinearLayout containers and a TableLayout. Instances come from inflating that layout or from
 * binding a tree already inflated from it. Every overload reaches ViewDataBinding with the same
 * layout id, and the short ones add DataBindingUtil's default component first.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of set_up_appointment_fragment. Each public field is a view with an
 * id, assigned once and never null.
 */
public abstract class SetUpAppointmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAddSlot;

  @NonNull
  public final MaterialCardView cardProceed;

  @NonNull
  public final MaterialCardView cardSetUpPayment;

  /**
   * The three EditText fields hold raw user text. Any parsing, such as reading a number from
   * etConsultingFee, is left to the caller, and getText() may be empty.
   */
  @NonNull
  public final EditText etClinicName;

  @NonNull
  public final EditText etClinicNumber;

  @NonNull
  public final EditText etConsultingFee;

  @NonNull
  public final LinearLayout llBookSlot;

  @NonNull
  public final LinearLayout llProcced;

  /**
   * A TableLayout lays out its TableRow children as rows. This binding holds only the table, not
   * its rows.
   */
  @NonNull
  public final TableLayout timeTableView;

  /**
   * Assigns each view to its field, llProcced under its name as it stands, and passes the root and
   * field count to the base.
   */
  protected SetUpAppointmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardAddSlot, MaterialCardView cardProceed,
      MaterialCardView cardSetUpPayment, EditText etClinicName, EditText etClinicNumber,
      EditText etConsultingFee, LinearLayout llBookSlot, LinearLayout llProcced,
      TableLayout timeTableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddSlot = cardAddSlot;
    this.cardProceed = cardProceed;
    this.cardSetUpPayment = cardSetUpPayment;
    this.etClinicName = etClinicName;
    this.etClinicNumber = etClinicNumber;
    this.etConsultingFee = etConsultingFee;
    this.llBookSlot = llBookSlot;
    this.llProcced = llProcced;
    this.timeTableView = timeTableView;
  }

  /**
   * When root is given, it supplies layout parameters. With attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static SetUpAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetUpAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetUpAppointmentFragmentBinding>inflateInternal(inflater, R.layout.set_up_appointment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetUpAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned tree must be added to a container by the caller.
   */
  @Deprecated
  @NonNull
  public static SetUpAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetUpAppointmentFragmentBinding>inflateInternal(inflater, R.layout.set_up_appointment_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from set_up_appointment_fragment, or the fields will not match its
   * views.
   */
  public static SetUpAppointmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetUpAppointmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the concrete class from this layout id, which makes the cast valid.
    return (SetUpAppointmentFragmentBinding)bind(component, view, R.layout.set_up_appointment_fragment);
  }
}
