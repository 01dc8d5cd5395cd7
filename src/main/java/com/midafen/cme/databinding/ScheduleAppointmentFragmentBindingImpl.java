/*
 * Concrete binding for schedule_appointment_fragment: the public constructor has mapBindings
 * gather the root SwipeRefreshLayout and nine id'd views into a ten-slot array, and the private
 * constructor casts each slot into its base-class field. No variables or observable fields are
 * bound. The only mutable state is therefore mDirtyFlags, read and written under
 * synchronized(this): invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class ScheduleAppointmentFragmentBindingImpl extends ScheduleAppointmentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9. The root SwipeRefreshLayout is slot 0 and has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAppointmentDateList, 1);
        sViewsWithIds.put(R.id.noOfAppointmentsLyt, 2);
        sViewsWithIds.put(R.id.noOfAppointments, 3);
        sViewsWithIds.put(R.id.llAppointmentsAvailable, 4);
        sViewsWithIds.put(R.id.rvAppointmentList, 5);
        sViewsWithIds.put(R.id.llNoAppointments, 6);
        sViewsWithIds.put(R.id.appointmentImgVw, 7);
        sViewsWithIds.put(R.id.cardBlueBtn, 8);
        sViewsWithIds.put(R.id.callUs, 9);
    }

    public ScheduleAppointmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 for the root plus slots 1 to 9 from sViewsWithIds; with
        // sIncludes null, no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScheduleAppointmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base-field order rather than slot order, so each cast finds its slot
        // through sViewsWithIds: callUs is mapped to 9, so it reads bindings[9]. A view whose
        // layout type differs from its cast throws ClassCastException here. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the root's tag after mapping has read it; setRootTag then records this binding on
        // the root view.
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
