/*
 * Builds the concrete binding for feed_more_option_layout. mapBindings collects the root and the
 * five views that have ids into a six-slot array, and the private constructor casts each slot into
 * the superclass field of matching type. With no variables or observable fields, the only binding
 * state is one dirty-flag long under the object's lock. Construction sets it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class FeedMoreOptionLayoutBindingImpl extends FeedMoreOptionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow these ids, and slot 0 is the root, which gives the array size of 6
        // passed below.
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.visitProfile, 2);
        sViewsWithIds.put(R.id.blockUser, 3);
        sViewsWithIds.put(R.id.blockTextVw, 4);
        sViewsWithIds.put(R.id.deletePost, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeedMoreOptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedMoreOptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the superclass wants blockTextVw (slot 4) first
        // and visitProfile (slot 2) last.
        super(bindingComponent, root, 0
            , (com.midafen.cme.ui.utils.NunitoRegular) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Root LinearLayout from slot 0, kept private because the superclass has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because nothing finer-grained exists to invalidate.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings; hasPendingBindings stays true until it runs.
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
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work; this binding writes no values into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
