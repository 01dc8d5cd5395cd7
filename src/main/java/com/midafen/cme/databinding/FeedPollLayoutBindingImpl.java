/*
 * Maps the views of feed_poll_layout into seven slots and hands slots 1 to 6 to the parent
 * constructor; the layout has no binding expressions and no observed fields. The only state is
 * mDirtyFlags. invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings clears it.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Binds no variables. The root CoordinatorLayout (slot 0) holds feed_poll_bottom, the sheet that
 * BottomSheetBehavior.from needs as a direct child of a CoordinatorLayout.
 */
public class FeedPollLayoutBindingImpl extends FeedPollLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the Object[] that mapBindings fills; slot 0 is the root and is
        // not listed.
        sViewsWithIds.put(R.id.feed_poll_bottom, 1);
        sViewsWithIds.put(R.id.tvPollOfTheDay, 2);
        sViewsWithIds.put(R.id.ivCloseDialog, 3);
        sViewsWithIds.put(R.id.tvPollDescription, 4);
        sViewsWithIds.put(R.id.tvOption1, 5);
        sViewsWithIds.put(R.id.tvOption2, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FeedPollLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must exceed the largest slot index, 6, or the lookups in the private
        // constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedPollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 1 first, then 3, 5, 6, 4
        // and 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to the
        // root view so that a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
