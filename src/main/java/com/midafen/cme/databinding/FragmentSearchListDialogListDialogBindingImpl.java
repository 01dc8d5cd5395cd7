/*
 * Implements the search list dialog binding and keeps a nested toolbar binding in step with this
 * one. A static include table and id table let mapBindings fill a five-slot view array, and the
 * constructor casts those slots into the inherited fields. mDirtyFlags records pending work.
 * invalidateAll sets it, onFieldChange sets it when the toolbar binding reports a change, and
 * executeBindings clears it and then runs the toolbar's bindings. The layout declares no
 * variables, so there is nothing else to bind.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class FragmentSearchListDialogListDialogBindingImpl extends FragmentSearchListDialogListDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in total. The view at index 1, the app bar, includes toolbar_new_design, and that
    // include's binding is stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_new_design"},
            new int[] {2},
            new int[] {R.layout.toolbar_new_design});
    // Only the list and the progress bar need id lookups, at indexes 3 and 4. Index 0 is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listRv, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSearchListDialogListDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSearchListDialogListDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 1 because the toolbar binding is observed as field 0. Each cast
    // index must match the tables above.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.midafen.cme.databinding.ToolbarNewDesignBinding) bindings[2]
        );
    // Clears the tag that mapBindings used to find this view, so the view carries no binding
    // marker afterwards.
    this.appBarLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar binding as contained, so its changes arrive through onFieldChange with
    // local field id 0.
    setContainedBinding(this.toolBarLayout);
    setRootTag(root);
    // Marks the binding dirty, so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2), which stands for the binding as a whole. The toolbar is invalidated
        // as well, so both rebind together.
        mDirtyFlags = 0x2L;
    }
    toolBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding counts as pending when its own flags are set or when the toolbar binding
        // still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is accepted and the value is ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar binding observes the same lifecycle.
    toolBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolBarLayout((com.midafen.cme.databinding.ToolbarNewDesignBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBarLayout(com.midafen.cme.databinding.ToolbarNewDesignBinding ToolBarLayout, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) sets flag 0 and returns true. Any other field id
      // returns false and schedules nothing.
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
        mDirtyFlags = 0;
    }
    // Own flags are cleared first, and then the toolbar's pending bindings are executed.
    executeBindingsOn(toolBarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolBarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
