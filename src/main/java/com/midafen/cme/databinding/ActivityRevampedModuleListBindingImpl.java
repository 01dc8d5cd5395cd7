/*
 * Concrete binding for the module list layout. The constructor maps the view tree into 19 slots
 * through sViewsWithIds, passes them to the superclass in its parameter order, tags the root and
 * schedules a first rebind. The layout declares the view model variable but binds no expression to
 * it, so executeBindings only clears mDirtyFlags and onFieldChange reports no change. setVariable
 * routes id 2 to setModuleListViewModel, which stores the value without setting a dirty bit.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class ActivityRevampedModuleListBindingImpl extends ActivityRevampedModuleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and slots 1 to 18 are the ids below; they must match
        // the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeContainer, 2);
        sViewsWithIds.put(R.id.lastQuizContainer, 3);
        sViewsWithIds.put(R.id.masterQuizNotAttemptedLyt, 4);
        sViewsWithIds.put(R.id.questionMarkImgVw, 5);
        sViewsWithIds.put(R.id.quizHeaderTxt, 6);
        sViewsWithIds.put(R.id.totalQuizCnt, 7);
        sViewsWithIds.put(R.id.quizLockImgVw, 8);
        sViewsWithIds.put(R.id.masterQuizAttemptedLyt, 9);
        sViewsWithIds.put(R.id.statContainer, 10);
        sViewsWithIds.put(R.id.statusImgVw, 11);
        sViewsWithIds.put(R.id.txtVw1, 12);
        sViewsWithIds.put(R.id.quizStatusTxtVw, 13);
        sViewsWithIds.put(R.id.bottomTextVw, 14);
        sViewsWithIds.put(R.id.moduleRecyclerview, 15);
        sViewsWithIds.put(R.id.bottomNavigationView, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRevampedModuleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRevampedModuleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the catch-all bit; the model flag 0x1 is set by none of the
                // methods here.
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
        // Variable id 2 goes to setModuleListViewModel; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (2 == variableId) {
            setModuleListViewModel((com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModuleListViewModel(@Nullable com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel ModuleListViewModel) {
        // Only stores the value, with no dirty bit and no requestRebind, which matches
        // executeBindings having nothing to bind.
        mModuleListViewModel = ModuleListViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work, since no view reads the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
