/*
 * Concrete binding for the transfer sheet. One mapBindings pass collects the root ScrollView at
 * slot 0 and eighteen id-bearing views at slots 1 to 18, which are cast into the base constructor
 * in its alphabetical order. No variables or observable fields exist here. mDirtyFlags, read and
 * written only while synchronized on this, just marks whether a binding pass is pending.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.R;

public class BottomSheetTransferToAccountBindingImpl extends BottomSheetTransferToAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings; slot 0 is the root, and slots 1 to 18 follow with no
        // gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.accountDetailsLyt, 3);
        sViewsWithIds.put(R.id.textLytetAccountName, 4);
        sViewsWithIds.put(R.id.etAccountName, 5);
        sViewsWithIds.put(R.id.rlAccountNumb, 6);
        sViewsWithIds.put(R.id.etAccountNumber, 7);
        sViewsWithIds.put(R.id.rlIFSC, 8);
        sViewsWithIds.put(R.id.etIFSC, 9);
        sViewsWithIds.put(R.id.transferSuccessLyt, 10);
        sViewsWithIds.put(R.id.confirmTickImgVw, 11);
        sViewsWithIds.put(R.id.dialogMessage, 12);
        // The snake-case id rating_bar binds to the field ratingBar, since ids become camelCase
        // field names.
        sViewsWithIds.put(R.id.rating_bar, 13);
        sViewsWithIds.put(R.id.textLytFeedBack, 14);
        sViewsWithIds.put(R.id.feedBack, 15);
        sViewsWithIds.put(R.id.cardButtonAction, 16);
        sViewsWithIds.put(R.id.textVwConfirmAction, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public BottomSheetTransferToAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomSheetTransferToAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table, e.g. R.id.etIFSC → 9 → bindings[9] → the etIFSC
        // parameter, eighth in alphabetical order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RatingBar) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the lookup tag on the root; setRootTag then stores this binding on it for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock, so the monitor on this is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit is set, including before the first pass clears it.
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
        // Always false: no observable field is registered, since the constructor passes 0.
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
