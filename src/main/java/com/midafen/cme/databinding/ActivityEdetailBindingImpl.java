/*
 * Concrete binding for activity_edetail that maps the root and twenty id'd views into the fields
 * of ActivityEdetailBinding. The layout has no includes, bindable variables or observed fields. As
 * a result, the dirty flag only records that a first pass is due, and executeBindings has nothing
 * to do except clear it.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.R;

public class ActivityEdetailBindingImpl extends ActivityEdetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Assigns slots 1 to 20 by view id. Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.view_pager_edetail, 2);
        sViewsWithIds.put(R.id.imgVw, 3);
        sViewsWithIds.put(R.id.previous, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.progressBarLyt, 6);
        sViewsWithIds.put(R.id.customBottomNavBar, 7);
        sViewsWithIds.put(R.id.callRepLyt, 8);
        sViewsWithIds.put(R.id.callRepTxtVw, 9);
        sViewsWithIds.put(R.id.v1, 10);
        sViewsWithIds.put(R.id.orderSampleLyt, 11);
        sViewsWithIds.put(R.id.orderSampleTxtVw, 12);
        sViewsWithIds.put(R.id.v2, 13);
        sViewsWithIds.put(R.id.chatRepLyt, 14);
        sViewsWithIds.put(R.id.chatRepTxtVw, 15);
        sViewsWithIds.put(R.id.customActionBar, 16);
        sViewsWithIds.put(R.id.toolbar_back, 17);
        sViewsWithIds.put(R.id.titleTxtVw, 18);
        sViewsWithIds.put(R.id.orgNameTxtVw, 19);
        sViewsWithIds.put(R.id.orgNameImgVw, 20);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityEdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // constraintLayout is slot 0, the root. Its mapping tag is cleared once mapping is done.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // No variables exist. Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view here takes bound values.
            mDirtyFlags = 0;
        }
    }
}
