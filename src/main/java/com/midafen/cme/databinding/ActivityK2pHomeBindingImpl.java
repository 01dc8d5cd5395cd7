/*
 * Supplies the concrete binding for R.layout.activity_k2p_home. It walks the inflated view tree
 * once, puts each view with a listed id into a slot of an Object array, and passes those slots to
 * the parent constructor in the parent's parameter order. The layout declares no variables and
 * observes no fields, so the rebind cycle only sets and clears a dirty flag. invalidateAll marks
 * the flag and calls requestRebind, which schedules executeBindings. executeBindings resets the
 * flag to zero under the same lock that hasPendingBindings reads.
 */
package com.midafen.cme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.midafen.cme.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ActivityK2pHomeBindingImpl extends ActivityK2pHomeBinding {

    /**
     * Null because the layout has no included sub-layouts that would need binding objects of their
     * own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so the numbers run 1 to 33 and the array needs 34 entries. For example,
        // R.id.bestTalkTxtVw maps to 14, mapBindings stores that TextView in bindings[14], and the
        // first view argument to the parent constructor reads bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.specialityCardView, 2);
        sViewsWithIds.put(R.id.speciality_spinner, 3);
        sViewsWithIds.put(R.id.k2pFeaturedRecyclerVw, 4);
        sViewsWithIds.put(R.id.viewpagerContainer, 5);
        sViewsWithIds.put(R.id.viewpager2, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.continueWatchingTxtVw, 8);
        sViewsWithIds.put(R.id.k2pResumeRecyclerVw, 9);
        sViewsWithIds.put(R.id.latestAdditionTxtVw, 10);
        sViewsWithIds.put(R.id.k2pLatestAdditionRecyclerVw, 11);
        sViewsWithIds.put(R.id.columnistHeaderTxtVw, 12);
        sViewsWithIds.put(R.id.specialityRecyclerVw, 13);
        sViewsWithIds.put(R.id.bestTalkTxtVw, 14);
        sViewsWithIds.put(R.id.k2pBestTalkRecyclerVw, 15);
        sViewsWithIds.put(R.id.player_view, 16);
        sViewsWithIds.put(R.id.lastImgView, 17);
        sViewsWithIds.put(R.id.video_loading, 18);
        sViewsWithIds.put(R.id.customBottomNavBar, 19);
        sViewsWithIds.put(R.id.teaserTitleTxtVw, 20);
        sViewsWithIds.put(R.id.navContainer, 21);
        sViewsWithIds.put(R.id.moreInfoLyt, 22);
        sViewsWithIds.put(R.id.moreInfoTxtVw, 23);
        sViewsWithIds.put(R.id.watchNowLyt, 24);
        sViewsWithIds.put(R.id.watchNowTxtVw, 25);
        sViewsWithIds.put(R.id.shareLyt, 26);
        sViewsWithIds.put(R.id.shareTxtVw, 27);
        sViewsWithIds.put(R.id.k2PAppBar, 28);
        sViewsWithIds.put(R.id.k2PToolbar, 29);
        sViewsWithIds.put(R.id.toolbar_back, 30);
        sViewsWithIds.put(R.id.titleTxtVw, 31);
        sViewsWithIds.put(R.id.searchImgVw, 32);
        sViewsWithIds.put(R.id.progressBarLyt, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityK2pHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root once and fills an array of 34 slots. The size
        // must be at least the highest slot number plus one, or a store would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityK2pHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells ViewDataBinding that no observable objects are tracked,
        // which is why onFieldChange can always return false. Each cast must match the real view
        // class found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[19]
            , (ScrollingPagerIndicator) bindings[7]
            , (AppBarLayout) bindings[28]
            , (Toolbar) bindings[29]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[17]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[21]
            , (PlayerView) bindings[16]
            , (ProgressBar) bindings[33]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            , (CardView) bindings[2]
            , (RecyclerView) bindings[13]
            , (Spinner) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[31]
            , (ImageView) bindings[30]
            , (ProgressBar) bindings[18]
            , (ViewPager2) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            );
        // Slot 0 holds the root ConstraintLayout. Clearing its tag removes the marker that
        // mapBindings has already read, and setRootTag then records this binding on the root so it
        // can be found from that view again.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and requests the first rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        synchronized(this) {
            // Any non-zero bit means a rebind is still owed. The lock keeps this read consistent
            // with writes from invalidateAll and executeBindings on other threads.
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
        // No view is updated here because the layout has no variables or expressions. Clearing the
        // flags is the whole effect, after which hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
