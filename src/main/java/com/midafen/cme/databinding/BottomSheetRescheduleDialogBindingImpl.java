/*
 * Concrete binding for the reschedule sheet. At construction it walks the inflated tree once with
 * mapBindings, filling an array with the root ScrollView at slot 0 and nineteen id-bearing views
 * at slots 1 to 19. It then casts each slot into the base constructor. No variables or observable
 * fields are handled, so binding only toggles the single bit in mDirtyFlags, which is guarded by
 * synchronizing on this.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.R;

public class BottomSheetRescheduleDialogBindingImpl extends BottomSheetRescheduleDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; mapBindings stores the view
     * carrying that id at that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so numbering starts at 1 and runs without gaps to 19.
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.reconnectLyt, 3);
        sViewsWithIds.put(R.id.rescheduleImgVw, 4);
        sViewsWithIds.put(R.id.dialogConfirmMsg, 5);
        sViewsWithIds.put(R.id.rescheduleLyt, 6);
        // The resource id ic_calender becomes the field icCalender, and ic_time becomes icTime:
        // snake-case ids turn into camelCase field names.
        sViewsWithIds.put(R.id.ic_calender, 7);
        sViewsWithIds.put(R.id.datePicker, 8);
        sViewsWithIds.put(R.id.appointmentDate, 9);
        sViewsWithIds.put(R.id.ic_time, 10);
        sViewsWithIds.put(R.id.timePicker, 11);
        sViewsWithIds.put(R.id.appointmentTime, 12);
        sViewsWithIds.put(R.id.noteImgVw, 13);
        sViewsWithIds.put(R.id.messageToPatient, 14);
        sViewsWithIds.put(R.id.confirmTickImgVw, 15);
        sViewsWithIds.put(R.id.dialogMessage, 16);
        sViewsWithIds.put(R.id.cardButtonAction, 17);
        sViewsWithIds.put(R.id.textVwReschedule, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public BottomSheetRescheduleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetRescheduleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast index matches the table, e.g.
        // R.id.appointmentDate → 9 → bindings[9] → the appointmentDate parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag the root carried for lookup. setRootTag then records this binding
        // on the root so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with nothing else to track, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones initial value, which reports
            // pending work until a binding pass clears it.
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
        // With zero observable fields registered in the constructor, no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
