/*
 * Abstract data-binding class for the activity_appointment_done layout, exposing its three
 * id-bearing views as final fields. The inflate overloads either pass the default binding
 * component on or hand the layout id to ViewDataBinding.inflateInternal. bind attaches to a view
 * already inflated from that layout. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.midafen.cme.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAppointmentDoneBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.midafen.cme.ui.utils.NunitoRegular callUs;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardDone;
    @NonNull
    public final android.widget.LinearLayout llProcced;

    /**
     * The concrete subclass calls this with _localFieldCount 0 and passes the views in this
     * parameter order.
     */
    protected ActivityAppointmentDoneBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                             com.midafen.cme.ui.utils.NunitoRegular callUs, com.google.android.material.card.MaterialCardView cardDone, android.widget.LinearLayout llProcced) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callUs = callUs;
        this.cardDone = cardDone;
        this.llProcced = llProcced;
    }

    @NonNull
    public static ActivityAppointmentDoneBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers that never set one take
        // the same path as the deprecated overload.
        return com.midafen.cme.databinding.ActivityAppointmentDoneBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentDoneBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityAppointmentDoneBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_appointment_done, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppointmentDoneBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return com.midafen.cme.databinding.ActivityAppointmentDoneBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentDoneBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Always inflates without a parent and without attaching, so the layout's root receives no
        // layout parameters from a parent here.
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityAppointmentDoneBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_appointment_done, null, false, component);
    }

    public static ActivityAppointmentDoneBinding bind (@NonNull android.view.View view) {
        return com.midafen.cme.databinding.ActivityAppointmentDoneBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppointmentDoneBinding bind (@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from activity_appointment_done. The layout id is
        // passed so that the binding produced matches that layout.
        return (ActivityAppointmentDoneBinding)bind(component, view, com.midafen.cme.R.layout.activity_appointment_done);
    }
}
