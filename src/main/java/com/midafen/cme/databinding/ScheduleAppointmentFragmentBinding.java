/*
 * Typed view access for schedule_appointment_fragment: an image view, text views, a card, three
 * LinearLayout containers, two RecyclerViews and a SwipeRefreshLayout. Callers either inflate the
 * layout or bind an already inflated tree. The short overloads fill in DataBindingUtil's default
 * component, and the full ones call into ViewDataBinding with the layout id fixed.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of schedule_appointment_fragment. Each public field is a view with an
 * id, assigned once and never null.
 */
public abstract class ScheduleAppointmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentImgVw;

  @NonNull
  public final TextView callUs;

  @NonNull
  public final MaterialCardView cardBlueBtn;

  @NonNull
  public final LinearLayout llAppointmentsAvailable;

  /**
   * llAppointmentsAvailable and llNoAppointments are separate containers. This class sets no
   * visibility on either, so the owner decides which one shows.
   */
  @NonNull
  public final LinearLayout llNoAppointments;

  @NonNull
  public final TextView noOfAppointments;

  @NonNull
  public final LinearLayout noOfAppointmentsLyt;

  @NonNull
  public final RecyclerView rvAppointmentDateList;

  /**
   * Neither list gets an adapter or layout manager here, so both must be set up by the owner
   * before rows appear.
   */
  @NonNull
  public final RecyclerView rvAppointmentList;

  /**
   * SwipeRefreshLayout reports a pull gesture to a listener the owner registers. It keeps showing
   * its spinner until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Stores the ten views unchanged in their same-named fields and passes the root and field count
   * to the base.
   */
  protected ScheduleAppointmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appointmentImgVw, TextView callUs, MaterialCardView cardBlueBtn,
      LinearLayout llAppointmentsAvailable, LinearLayout llNoAppointments,
      TextView noOfAppointments, LinearLayout noOfAppointmentsLyt,
      RecyclerView rvAppointmentDateList, RecyclerView rvAppointmentList,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentImgVw = appointmentImgVw;
    this.callUs = callUs;
    this.cardBlueBtn = cardBlueBtn;
    this.llAppointmentsAvailable = llAppointmentsAvailable;
    this.llNoAppointments = llNoAppointments;
    this.noOfAppointments = noOfAppointments;
    this.noOfAppointmentsLyt = noOfAppointmentsLyt;
    this.rvAppointmentDateList = rvAppointmentDateList;
    this.rvAppointmentList = rvAppointmentList;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * When root is given, it supplies layout parameters. With attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ScheduleAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleAppointmentFragmentBinding>inflateInternal(inflater, R.layout.schedule_appointment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is null and attach false, so the returned tree is detached.
   */
  @Deprecated
  @NonNull
  public static ScheduleAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleAppointmentFragmentBinding>inflateInternal(inflater, R.layout.schedule_appointment_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from schedule_appointment_fragment, or the fields will not match its
   * views.
   */
  public static ScheduleAppointmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleAppointmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this binding's concrete class.
    return (ScheduleAppointmentFragmentBinding)bind(component, view, R.layout.schedule_appointment_fragment);
  }
}
