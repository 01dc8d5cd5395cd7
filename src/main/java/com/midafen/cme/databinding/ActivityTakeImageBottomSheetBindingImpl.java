/*
 * Concrete binding for activity_take_image_bottom_sheet, a layout with views but no variables or
 * expressions. The public constructor collects ten slots with mapBindings: the root FrameLayout in
 * slot 0 and nine id views in slots 1 to 9. The private constructor then hands these slots to the
 * parent's fields. The dirty-flag methods keep the usual protocol: invalidateAll sets the one flag
 * and schedules a rebind, and executeBindings only clears it.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.R;

public class ActivityTakeImageBottomSheetBindingImpl extends ActivityTakeImageBottomSheetBinding {

    /**
     * With no included layouts, mapBindings treats every child as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings indices in the private constructor. The root
        // takes slot 0 without an entry.
        sViewsWithIds.put(R.id.dialog, 1);
        sViewsWithIds.put(R.id.CloseDialog, 2);
        sViewsWithIds.put(R.id.pdfUploadLyt, 3);
        sViewsWithIds.put(R.id.pdfUpload, 4);
        sViewsWithIds.put(R.id.galleryUploadLyt, 5);
        sViewsWithIds.put(R.id.galleryUpload, 6);
        sViewsWithIds.put(R.id.cameraUploadLyt, 7);
        sViewsWithIds.put(R.id.cameraUpload, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTakeImageBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTakeImageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent's parameter order, so bindings[2]
        // (CloseDialog) comes first and bindings[9] (progressBar) last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. With nothing to bind, it just marks a pass as pending.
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
        // The layout declares no variables, so no id is matched here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can report a change.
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
