/*
 * Concrete binding for set_up_appointment_fragment. mapBindings collects the root ScrollView and
 * nine id'd views into a ten-slot array. The private constructor hands these to the base class as
 * typed fields and keeps the root itself in mboundView0. No variables or observable fields are
 * bound, so a rebind only toggles mDirtyFlags under synchronized(this): invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class SetUpAppointmentFragmentBindingImpl extends SetUpAppointmentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9. The root ScrollView is slot 0 and has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llProcced, 1);
        sViewsWithIds.put(R.id.cardProceed, 2);
        sViewsWithIds.put(R.id.llBookSlot, 3);
        sViewsWithIds.put(R.id.timeTableView, 4);
        sViewsWithIds.put(R.id.cardAddSlot, 5);
        sViewsWithIds.put(R.id.etConsultingFee, 6);
        sViewsWithIds.put(R.id.etClinicName, 7);
        sViewsWithIds.put(R.id.etClinicNumber, 8);
        sViewsWithIds.put(R.id.cardSetUpPayment, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SetUpAppointmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus slots 1 to 9 from sViewsWithIds; with sIncludes null, no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SetUpAppointmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-field order, and each takes its slot from sViewsWithIds:
        // cardAddSlot comes first and is mapped to 5, so it reads bindings[5]. A view whose layout
        // type no longer matches its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TableLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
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
        // No variables exist, so nothing is stored, and every variableId gets true.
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
