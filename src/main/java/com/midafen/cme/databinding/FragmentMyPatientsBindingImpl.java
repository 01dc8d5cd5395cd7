/*
 * Builds the concrete binding for fragment_my_patients. It walks the inflated tree once with
 * mapBindings, which fills a seven-slot array using the id table, and then passes the slots to the
 * parent constructor. With no variables or observable fields, the only state is one dirty bit. The
 * constructor sets it through invalidateAll, requestRebind schedules executeBindings, and
 * executeBindings clears it. mDirtyFlags is touched only inside synchronized(this).
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class FragmentMyPatientsBindingImpl extends FragmentMyPatientsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids take slots 1 to 6; the SwipeRefreshLayout root has no entry and fills slot 0.
        sViewsWithIds.put(R.id.nestedScroll, 1);
        sViewsWithIds.put(R.id.card_stack_view, 2);
        sViewsWithIds.put(R.id.rvDoctorsFeed, 3);
        sViewsWithIds.put(R.id.noPostLyt, 4);
        sViewsWithIds.put(R.id.lottieNoPost, 5);
        sViewsWithIds.put(R.id.noPostText, 6);
    }

    public FragmentMyPatientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyPatientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // swipeRefresh is read from bindings[0], the root, so the parent's swipeRefresh field and
        // getRoot() refer to the same view.
        super(bindingComponent, root, 0
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.midafen.cme.ui.utils.NunitoRegular) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away, so hasPendingBindings stays
        // true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value ignored, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
