/*
 * Concrete binding for the speciality sheet. One mapBindings pass over the tree places the root
 * RelativeLayout in slot 0 and eleven id-bearing views in slots 1 to 11. Those slots are then cast
 * into the base constructor. A one-bit dirty flag, locked on this, is set by invalidateAll,
 * cleared by executeBindings and tested by hasPendingBindings; no variables or fields are
 * observed.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.R;

public class BottomSheetSelectSpecialityMedshotBindingImpl extends BottomSheetSelectSpecialityMedshotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table; slot 0 is kept for the root, so ids start at 1.
        sViewsWithIds.put(R.id.dialogTitle, 1);
        sViewsWithIds.put(R.id.dialogMessage, 2);
        sViewsWithIds.put(R.id.cardSearchSpeciality, 3);
        sViewsWithIds.put(R.id.searchImgVw, 4);
        sViewsWithIds.put(R.id.searchSpeciality, 5);
        sViewsWithIds.put(R.id.rvMedShotSpeciality, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.msgLyt, 8);
        sViewsWithIds.put(R.id.msgLytTxtVw, 9);
        sViewsWithIds.put(R.id.shareActionTxtVw, 10);
        sViewsWithIds.put(R.id.applyActionBtn, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BottomSheetSelectSpecialityMedshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = highest slot 11 plus one, the length of the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetSelectSpecialityMedshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match both the table and the base order, e.g. R.id.applyActionBtn → 11 →
        // bindings[11] → the first parameter, applyActionBtn.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass gets scheduled.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (count 0 above), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are set, so views keep what the layout and calling code give
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
