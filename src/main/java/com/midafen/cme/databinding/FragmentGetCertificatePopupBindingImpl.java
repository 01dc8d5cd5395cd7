/*
 * Builds the concrete binding for the certificate popup. It walks the inflated view tree once with
 * mapBindings, which puts each view with an id into an array slot, and then passes the slots to
 * the parent constructor. Because there are no variables and no observable fields, binding state
 * is a single dirty bit. The constructor sets it through invalidateAll, requestRebind schedules
 * executeBindings, and executeBindings clears it without changing any view. mDirtyFlags is read
 * and written only inside synchronized(this) blocks.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class FragmentGetCertificatePopupBindingImpl extends FragmentGetCertificatePopupBinding {

    /**
     * Null because nothing is included, so mapBindings finds views only through the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the 19 ids use slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.headingMessage, 3);
        sViewsWithIds.put(R.id.headingMessage2, 4);
        sViewsWithIds.put(R.id.certificateImage, 5);
        sViewsWithIds.put(R.id.rvInstruction, 6);
        sViewsWithIds.put(R.id.masterQuizCardVw, 7);
        sViewsWithIds.put(R.id.masterQuizTxtVw, 8);
        sViewsWithIds.put(R.id.apiProgressMasterQuiz, 9);
        sViewsWithIds.put(R.id.progressView, 10);
        sViewsWithIds.put(R.id.verifyEmailCardVw, 11);
        sViewsWithIds.put(R.id.verifyEmailTxtVw, 12);
        sViewsWithIds.put(R.id.apiProgressVerifyEmail, 13);
        sViewsWithIds.put(R.id.progressViewEmail, 14);
        sViewsWithIds.put(R.id.uploadMciCardVw, 15);
        sViewsWithIds.put(R.id.uploadMciTxtVw, 16);
        sViewsWithIds.put(R.id.apiProgressMCI, 17);
        sViewsWithIds.put(R.id.progressViewMCI, 18);
        sViewsWithIds.put(R.id.cross, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGetCertificatePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 table entries; a smaller count would leave no slot 19
        // for the cross image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentGetCertificatePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the array order. For example,
        // apiProgressMCI comes first and reads bindings[17] because R.id.apiProgressMCI maps to 17
        // above. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root RelativeLayout has no entry in the id table and fills slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapping relies on, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used since there are no variables; this replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; this method sets no view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
