/*
 * Wires layout_feed_header's header views into the parent's fields and keeps a single dirty flag
 * that no expression uses. Construction maps nine slots, casts them to the custom text views,
 * image views and CircleImageView that the parent expects, attaches the binding to the root and
 * marks it dirty. After that, the flag only moves between 0x1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reads it.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Binds no variables. Slot 0 is the root LinearLayout; headerLayout and its id'd children fill
 * slots 1 to 8.
 */
public class LayoutFeedHeaderBindingImpl extends LayoutFeedHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // headerLayout gets slot 1, and the seven ids after it take slots 2 to 8, which the
        // private constructor reads by number.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.isQuestion, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.locationName, 5);
        sViewsWithIds.put(R.id.ivTime, 6);
        sViewsWithIds.put(R.id.durationDetails, 7);
        sViewsWithIds.put(R.id.ivMoreOptions, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFeedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids, so the highest index read below is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFeedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order, so the slots arrive as 7, 1, 3, 8, 6, 5, 2,
        // 4; for example, durationDetails in slot 7 is passed first.
        super(bindingComponent, root, 0
            , (com.midafen.cme.ui.utils.NunitoRegular) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every call sets exactly 0x1, so repeated calls before a rebind leave the same
                // state.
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
