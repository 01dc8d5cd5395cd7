/*
 * Concrete binding for activity_search_v3. It finds its six view slots once, nests the
 * toolbar_search binding, and tracks pending work in the mDirtyFlags bit mask. The public
 * constructor runs mapBindings over the inflated tree using sIncludes and sViewsWithIds, then the
 * private constructor casts each slot into the parent's fields. invalidateAll and onFieldChange
 * set bits, and requestRebind schedules executeBindings, which clears them and forwards the pass
 * to the toolbar binding. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.midafen.cme.BR;
import com.midafen.cme.R;

/**
 * searchViewModel is stored but read by no view expression. toolbar_search is included under the root (slot 0) and
 * lands in slot 1.
 */
public class ActivitySearchV3BindingImpl extends ActivitySearchV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings. Entry 0 says the root view in
        // slot 0 holds one include of toolbar_search, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_search"},
            new int[] {1},
            new int[] {R.layout.toolbar_search});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold the views found by id. These numbers must match the bindings indices
        // read in the private constructor.
        sViewsWithIds.put(R.id.searchResultTextVw, 2);
        sViewsWithIds.put(R.id.searchSuggestion, 3);
        sViewsWithIds.put(R.id.searchResult, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6. Index 0 is the root LinearLayout, index 1 the toolbar
        // binding, and 2 to 5 the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: toolbarSearch is field 0, which is why
        // onFieldChange handles only case 0. Arguments follow the parent's parameter order, so
        // bindings[5] goes first as progressBar.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.midafen.cme.databinding.ToolbarSearchBinding) bindings[1]
            );
        // Registers the toolbar binding as a child, so its invalidations arrive here through
        // onFieldChange with local field id 0.
        setContainedBinding(this.toolbarSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag in the mapping below and marks everything for
                // rebinding.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, since it only runs when executeBindings passes it to
        // executeBindingsOn.
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables by id learns this layout has
        // no such variable.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.midafen.cme.ui.activity.searchActivity.viewModel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.midafen.cme.ui.activity.searchActivity.viewModel.SearchViewModel SearchViewModel) {
        // Only stored: no view expression reads it.
        this.mSearchViewModel = SearchViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same owner.
        toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSearch((com.midafen.cme.databinding.ToolbarSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSearch(com.midafen.cme.databinding.ToolbarSearchBinding ToolbarSearch, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1 and returns true. Any other field id
        // returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are zeroed first. executeBindingsOn then lets the toolbar binding run its own
        // pending bindings within this pass.
        executeBindingsOn(toolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSearch
        flag 1 (0x2L): searchViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
