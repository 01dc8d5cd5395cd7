/*
 * Maps the wallet layout into 13 slots and hands them to the parent: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar binding, and slots 2 to 12 the views with ids. No
 * variables are bound. The toolbar is a contained child but is not watched, so only invalidation,
 * pending checks, lifecycle owner and execution are forwarded to it.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include, toolbar_new_design, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar_new_design"}, new int[]{1},
                new int[]{com.midafen.cme.R.layout.toolbar_new_design});
        // Views with ids take slots 2 to 12, the indexes the constructor reads below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midafen.cme.R.id.walletAmount, 2);
        sViewsWithIds.put(com.midafen.cme.R.id.transferToAccTxtVw, 3);
        sViewsWithIds.put(com.midafen.cme.R.id.transactionLyt, 4);
        sViewsWithIds.put(com.midafen.cme.R.id.searchBar, 5);
        sViewsWithIds.put(com.midafen.cme.R.id.transactionList, 6);
        sViewsWithIds.put(com.midafen.cme.R.id.checkOutLyt, 7);
        sViewsWithIds.put(com.midafen.cme.R.id.totalAmountTxtVw, 8);
        sViewsWithIds.put(com.midafen.cme.R.id.amountIn24Hr, 9);
        sViewsWithIds.put(com.midafen.cme.R.id.withDrawableAmountTxtVw, 10);
        sViewsWithIds.put(com.midafen.cme.R.id.btnTransferNow, 11);
        sViewsWithIds.put(com.midafen.cme.R.id.progressBarLyt, 12);
    }
    /**
     * Private: the parent declares no toolbar field, so only this class reaches the toolbar
     * binding.
     */
    @NonNull
    private final com.midafen.cme.databinding.ToolbarNewDesignBinding mboundView0;
    /**
     * Root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    // Field mask value. Used to detect when a binding is dirty and requires rebind.
    private long mDirtyFlags = -1L;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 13 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the toolbar is not registered as an observable, so its changes never
        // dirty this binding.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (com.midafen.cme.databinding.ToolbarNewDesignBinding) bindings[1];
        // Marks this binding as the toolbar's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag mapBindings read for the root slot.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only flag; the toolbar keeps its own flags and is invalidated
            // next.
            mDirtyFlags = 0x1L;
        }
        // Invalidated as well, so the next rebind also refreshes the toolbar.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value ignored; the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(mboundView0);
    }
}
