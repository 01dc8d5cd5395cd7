/*
 * Fills the five view fields of ContentScrollingBinding from a tree rooted at a NestedScrollView.
 * mapBindings walks the root and places each id'd view at the slot sViewsWithIds gives it, six
 * slots in all. The private constructor casts those slots into superclass order. A dirty flag
 * under the object's lock is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which has no expressions to run.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Binds no variables. Slot 0 is the root NestedScrollView.
 */
public class ContentScrollingBindingImpl extends ContentScrollingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextVw, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.expertRVw, 3);
        sViewsWithIds.put(R.id.latestAdditionTxtVw, 4);
        sViewsWithIds.put(R.id.k2pLatestAdditionRecyclerVw, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ContentScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is description, expertRVw, k2pLatestAdditionRecyclerVw,
        // latestAdditionTxtVw, titleTextVw, so the slots go 2, 3, 5, 4, 1. Swapping 3 and 5 would
        // still compile but give each RecyclerView field the other list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the NestedScrollView root before setRootTag links this binding to it.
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
        // Read under the lock that also guards the writes in invalidateAll and executeBindings.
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
