/*
 * Connects the comment-list screen's view tree to the typed fields of its base binding, and adds
 * one included header layout whose binding is held as a child. mapBindings uses two static tables
 * to find each view and place it in a fixed slot of an array, and the private constructor casts
 * each slot into the base constructor. Rebind state lives in mDirtyFlags under the instance lock.
 * invalidateAll and header changes set bits in it, hasPendingBindings reads it together with the
 * header's own state, and executeBindings clears it and then binds the header. No layout variables
 * are bound here.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityCommentListBindingImpl extends ActivityCommentListBinding  {

    /**
     * Records that slot 1, the LinearLayout, includes layout_feed_header and that the included
     * root goes into slot 4. The size 21 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_feed_header"},
            new int[] {4},
            new int[] {com.midafen.cme.R.layout.layout_feed_header});
        // Gives the slot for each view found by id. Slots 0, 1 and 4 are not listed because the
        // root, the include parent and the included header fill them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_comments, 2);
        sViewsWithIds.put(R.id.commentToolbar, 3);
        sViewsWithIds.put(R.id.commentProgress, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.mainContainer, 7);
        sViewsWithIds.put(R.id.mainCardviewFeed, 8);
        sViewsWithIds.put(R.id.postTitleText, 9);
        sViewsWithIds.put(R.id.postText, 10);
        sViewsWithIds.put(R.id.cardViewImg, 11);
        sViewsWithIds.put(R.id.imvPlay, 12);
        sViewsWithIds.put(R.id.imvPage, 13);
        sViewsWithIds.put(R.id.llReactions, 14);
        sViewsWithIds.put(R.id.llComments, 15);
        sViewsWithIds.put(R.id.commentTextVw, 16);
        sViewsWithIds.put(R.id.llShare, 17);
        sViewsWithIds.put(R.id.commentTitle, 18);
        sViewsWithIds.put(R.id.rvComments, 19);
        sViewsWithIds.put(R.id.noCommentTxtVw, 20);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    // views
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starting at -1L sets every bit, so a new instance counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 21 entries, indexed as the two static
        // tables lay out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the header binding, which is local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (com.midafen.cme.ui.utils.NunitoRegular) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.midafen.cme.databinding.LayoutFeedHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (com.midafen.cme.utils.SeeMoreTextView) bindings[10]
            , (com.midafen.cme.ui.utils.NunitoRegular) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[2]
            );
        // Marks the header binding as contained by this one, so rebind requests from the header go
        // through this binding.
        setContainedBinding(this.layoutCommentHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate and bit 0x1 for a header change. The lock
                // guards the flags against a concurrent onChangeLayoutCommentHeader.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so it rebinds in the same pass.
        layoutCommentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits set here, work can still be pending inside the included header.
        if (layoutCommentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header observes under the same lifecycle.
        layoutCommentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommentHeader((com.midafen.cme.databinding.LayoutFeedHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommentHeader(com.midafen.cme.databinding.LayoutFeedHeaderBinding LayoutCommentHeader, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) marks bit 0x1 and returns true, which asks for
            // a rebind. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header is bound. A change that arrives
            // during the bind sets bits again and causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommentHeader);
    }
}
