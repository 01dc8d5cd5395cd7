/*
 * Implements the full-screen ad binding with no includes, no variables and no observed fields.
 * mapBindings fills a five-slot array and the constructor casts the slots into fields. The dirty
 * flag is kept but produces no view updates: executeBindings only clears it.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class FullScreenAdLayoutBindingImpl extends FullScreenAdLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags.
    sIncludes = null;
    // Ids map four child views to indexes 1 to 4. Index 0 is the root, found without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAdImage, 1);
    sViewsWithIds.put(R.id.ivAdVideo, 2);
    sViewsWithIds.put(R.id.ivCloseDialog, 3);
    sViewsWithIds.put(R.id.progressAd, 4);
  }

  public FullScreenAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FullScreenAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are observed, so the count is 0. The root container at index 0 becomes
    // adContainer.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.VideoView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    // Drops the tag mapBindings relied on, so the root keeps no binding marker.
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 marks the whole binding dirty until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work means only that the flag has not been cleared yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as set, and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire binding pass, because no expressions exist.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
