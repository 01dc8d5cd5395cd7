/*
 * Concrete binding for activity_k2p_details, whose layout has no binding expressions of its own.
 * It wires up the views and the included content_scrolling binding, then forwards its work to that
 * child. Invalidation, pending-binding checks, the lifecycle owner and executeBindings all pass
 * through to content. The child is tracked as local field 0, so its changes set bit 0x1 here.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityK2pDetailsBindingImpl extends ActivityK2pDetailsBinding  {

    /**
     * Describes the single include: inside the root at slot 0, the content_scrolling layout fills
     * slot 1 of the 14-slot bindings array and is bound with R.layout.content_scrolling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions take slots 2 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"content_scrolling"},
            new int[] {1},
            new int[] {R.layout.content_scrolling});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.headerImageView, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.mainImageView, 6);
        sViewsWithIds.put(R.id.playNow, 7);
        sViewsWithIds.put(R.id.playNowTitleTxtVw, 8);
        sViewsWithIds.put(R.id.totalRatingTxtVw, 9);
        sViewsWithIds.put(R.id.durationTimeTxtVw, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.fab, 12);
        sViewsWithIds.put(R.id.progressBarLyt, 13);
    }

    /**
     * mapBindings fills the 14 slots from the inflated tree and creates the child binding for the
     * include in slot 1.
     */
    public ActivityK2pDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves field 0 for content.
     */
    private ActivityK2pDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.midafen.cme.databinding.ContentScrollingBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Registers content as a contained binding of this one, so the child is tied to this
        // binding rather than rebinding on its own.
        setContainedBinding(this.content);
        this.parentCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full invalidation here. content is invalidated too, so that a full rebind
     * also covers the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the child counts as pending for this binding even when its own flags are
     * clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The child gets the same lifecycle owner, so any LiveData observed in content_scrolling
     * follows the same lifetime as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.midafen.cme.databinding.ContentScrollingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all sets bit 0x1 and returns true to ask for a rebind; other
     * field ids are ignored.
     */
    private boolean onChangeContent(com.midafen.cme.databinding.ContentScrollingBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expressions are evaluated here, so the flags are just cleared and the child's pending
     * bindings run within this pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
