/*
 * Concrete binding for activity_webinar. It finds six slots once and stores the webinarViewModel
 * variable, with no view expressions to run. The public constructor runs mapBindings with no
 * includes and five id views. The private constructor casts each slot into the parent's fields,
 * then invalidateAll schedules a first pass. executeBindings clears mDirtyFlags under the instance
 * lock and does nothing more.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

/**
 * webinarViewModel is stored but read by no view expression. Slot 0 is the root LinearLayout.
 */
public class ActivityWebinarBindingImpl extends ActivityWebinarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot is a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 1);
        // The swipe_container id feeds the swipeContainer field through slot 2.
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.upcomingWebinarsRecyclerVw, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.previousWebinarsRecyclerVw, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebinarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebinarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent's parameter order: the indicator comes
        // from slot 4 and precedes previousWebinarsRecyclerVw from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag in the mapping below. Bit 0x1 for webinarViewModel is
                // not set here, and setWebinarViewModel only stores the value.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false.
        if (BR.webinarViewModel == variableId) {
            setWebinarViewModel((com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebinarViewModel(@Nullable com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel WebinarViewModel) {
        // Only stored: no view expression reads it.
        this.mWebinarViewModel = WebinarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 was passed as the local field count.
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
        flag 0 (0x1L): webinarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
