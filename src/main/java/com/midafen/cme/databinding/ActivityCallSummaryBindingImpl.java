/*
 * Concrete binding for activity_call_summary. The static table gives each of the twenty ids a slot
 * in the array that mapBindings fills from the root. The private constructor casts those slots
 * into the parent's fields, and the root view goes to a private field. With no binding variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty bit.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCallSummaryBindingImpl extends com.midafen.cme.databinding.ActivityCallSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view. The numbers follow the views' order
        // in this table, not the field names.
        sViewsWithIds.put(com.midafen.cme.R.id.nestedScrollView2, 1);
        sViewsWithIds.put(com.midafen.cme.R.id.relativeLayout, 2);
        sViewsWithIds.put(com.midafen.cme.R.id.userImageVw, 3);
        sViewsWithIds.put(com.midafen.cme.R.id.userNameTxtVw, 4);
        sViewsWithIds.put(com.midafen.cme.R.id.durationTimeTxtVw, 5);
        sViewsWithIds.put(com.midafen.cme.R.id.callInterruptedAction, 6);
        sViewsWithIds.put(com.midafen.cme.R.id.textView6, 7);
        sViewsWithIds.put(com.midafen.cme.R.id.prescriptionListLyt, 8);
        sViewsWithIds.put(com.midafen.cme.R.id.tvPatientRecord, 9);
        sViewsWithIds.put(com.midafen.cme.R.id.recordSeparator, 10);
        sViewsWithIds.put(com.midafen.cme.R.id.rvPatientRecord, 11);
        sViewsWithIds.put(com.midafen.cme.R.id.cardUploadPrescription, 12);
        sViewsWithIds.put(com.midafen.cme.R.id.imageView8, 13);
        sViewsWithIds.put(com.midafen.cme.R.id.textView9, 14);
        // The id is rating_bar in the layout, but the parent field it feeds is named ratingBar.
        sViewsWithIds.put(com.midafen.cme.R.id.rating_bar, 15);
        sViewsWithIds.put(com.midafen.cme.R.id.textLytetAccountName, 16);
        sViewsWithIds.put(com.midafen.cme.R.id.feedBack, 17);
        sViewsWithIds.put(com.midafen.cme.R.id.submitSummaryBtn, 18);
        sViewsWithIds.put(com.midafen.cme.R.id.reviewProgressBar, 19);
        sViewsWithIds.put(com.midafen.cme.R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCallSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 slots listed above. It must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCallSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's alphabetical parameter order, so slot numbers jump around.
        // For example, callInterruptedAction comes first from slot 6, and nestedScrollView2 comes
        // sixth from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RatingBar) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout. Slot 2 is a separate RelativeLayout that feeds the
        // relativeLayout field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules a rebind.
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
            // True from construction or invalidateAll until executeBindings runs.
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
            // Nothing is bound here. Clearing the flags is all that marks the rebind as done,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
