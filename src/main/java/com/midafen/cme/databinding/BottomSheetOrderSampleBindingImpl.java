/*
 * Wires the bottom sheet's root view into the typed fields of BottomSheetOrderSampleBinding. The
 * public constructor runs mapBindings over the root to fill a five-slot array from the id table.
 * The private constructor casts slots 1 to 4 into the superclass and keeps slot 0, the root, for
 * itself. A single dirty flag under the object's lock tracks a pending rebind: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Binds no variables. Slot 0 is the root LinearLayout; slots 1 to 4 hold its id'd children.
 */
public class BottomSheetOrderSampleBindingImpl extends BottomSheetOrderSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.feedBack, 2);
        sViewsWithIds.put(R.id.cardOrderSubmit, 3);
        sViewsWithIds.put(R.id.orderProgressBar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetOrderSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids. The count must cover the largest index in
        // sViewsWithIds, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetOrderSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is card, field, icon, then progress bar, so slot 3 goes first and
        // slot 1 goes third.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the scheduled pass runs executeBindings
        // once.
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
            // There are no expressions to evaluate, so only the flag is reset, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
