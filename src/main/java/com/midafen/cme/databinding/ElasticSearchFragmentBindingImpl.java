/*
 * Builds the concrete binding for elastic_search_fragment. The public constructor has mapBindings
 * walk the view tree once, collecting each view whose id is in sViewsWithIds into a 17-slot array
 * with the root in slot 0. The private constructor then casts those slots into the superclass
 * fields. The layout has no variables or observable fields, so its binding state is a single
 * dirty-flag long guarded by the object's lock. Construction marks that flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether that has happened.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class ElasticSearchFragmentBindingImpl extends ElasticSearchFragmentBinding {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index. Slot 0 is reserved for the root, so indices start at 1, and
        // the size given to mapBindings is the highest index plus one: 16 + 1 = 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.cardSearch, 3);
        sViewsWithIds.put(R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.searchBar, 5);
        sViewsWithIds.put(R.id.chipGroup, 6);
        sViewsWithIds.put(R.id.chip_all, 7);
        sViewsWithIds.put(R.id.chip_cme, 8);
        sViewsWithIds.put(R.id.chip_experts, 9);
        sViewsWithIds.put(R.id.chip_med_shots, 10);
        sViewsWithIds.put(R.id.chip_doc_talk, 11);
        sViewsWithIds.put(R.id.chip_quest_pro, 12);
        // Whichever view carries this literal id fills slot 13, which the constructor casts to
        // SwipeRefreshLayout for swipeContainer.
        sViewsWithIds.put(2131363476, 13);
        sViewsWithIds.put(R.id.searchRecyclerVw, 14);
        sViewsWithIds.put(R.id.noRecordFoundTxtVw, 15);
        sViewsWithIds.put(R.id.lottieNoData, 16);
    }
    /**
     * Root CoordinatorLayout from slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ElasticSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ElasticSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the superclass takes views alphabetically by field
        // name. For example, slot 11 (chip_doc_talk) is the fifth view argument and slot 9 is the
        // sixth. A cast that does not match the inflated view fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then records this binding on
        // the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after the fields are assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to invalidate separately; any
                // nonzero value means work is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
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
        // The local field count is 0, so no observed field exists that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views; clearing the flag under the same lock that
            // invalidateAll uses is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
