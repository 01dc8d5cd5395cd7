/*
 * Maps the patient-profile layout into 12 slots and hands them to the parent's fields. Slot 0 is
 * the RelativeLayout root, slot 1 an inner LinearLayout, and slots 2 and 3 the bindings of the
 * toolbar and profile-data includes. Both includes are watched as local fields 0 and 1. A
 * whole-binding change sets dirty bit 0x1 or 0x2, and executeBindings clears all bits and then
 * runs both children. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to both
 * children; no variables are bound.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityPatientProfileDetailsBindingImpl extends ActivityPatientProfileDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes are keyed by the slot of the view that holds them.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 includes the toolbar, whose binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_new_design"},
            new int[] {2},
            new int[] {R.layout.toolbar_new_design});
        // The LinearLayout in slot 1 includes patient_profile_data, whose binding goes into slot
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"patient_profile_data"},
            new int[] {3},
            new int[] {R.layout.patient_profile_data});
        // Ids take slots 4 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardContactDetails, 4);
        sViewsWithIds.put(R.id.cardBlockUser, 5);
        sViewsWithIds.put(R.id.rvConsultations, 6);
        sViewsWithIds.put(R.id.tvPatientRecord, 7);
        sViewsWithIds.put(R.id.recordSeparator, 8);
        sViewsWithIds.put(R.id.rvPatientRecord, 9);
        sViewsWithIds.put(R.id.cardUploadPrescription, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Inner LinearLayout from slot 1, the view that holds the profile-data include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPatientProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the highest index is 11, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPatientProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, toolbar and profileData, arrive in onFieldChange as ids 0 and 1.
        // Arguments follow the parent's field order, so slots come out of sequence; for example,
        // cardBlockUser takes slot 5 before cardContactDetails takes 4.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.midafen.cme.databinding.PatientProfileDataBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.midafen.cme.databinding.ToolbarNewDesignBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The parent constructor has already set toolbar and profileData, so they can be
        // registered here as contained bindings.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.profileData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag mapBindings read; the same is done for slot 1 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind with no specific cause; bits 0x1 and 0x2 come from the
                // child changes.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so a full rebind reaches both includes.
        toolbar.invalidateAll();
        profileData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn, and the first with pending work answers true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (profileData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value ignored; the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        profileData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 is profileData; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.midafen.cme.databinding.ToolbarNewDesignBinding) object, fieldId);
            case 1 :
                return onChangeProfileData((com.midafen.cme.databinding.PatientProfileDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.midafen.cme.databinding.ToolbarNewDesignBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) dirties this binding; any other fieldId returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORed rather than assigned, so other pending bits stay set; flags 0x2 become
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileData(com.midafen.cme.databinding.PatientProfileDataBinding ProfileData, int fieldId) {
        // Same rule as onChangeToolbar, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during their rebind sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // The toolbar runs first, then profile data; each executes its own pending bindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(profileData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): profileData
        flag 2 (0x4L): null
    flag mapping end*/
}
