/*
 * Implements the OTP item binding, with no includes, variables or observed fields. mapBindings
 * fills a twelve-slot array from the id table, and the constructor casts the slots into the
 * inherited fields. The dirty flag is set on invalidateAll and cleared by executeBindings without
 * touching any view.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public class ItemVerifyOtpBindingImpl extends ItemVerifyOtpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags to resolve.
    sIncludes = null;
    // Eleven ids take indexes 1 to 11 in layout order. Index 0 is the root LinearLayout, so 12
    // slots are needed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.changeNumberTextVw, 1);
    sViewsWithIds.put(R.id.otp_number, 2);
    sViewsWithIds.put(R.id.errorHint, 3);
    sViewsWithIds.put(R.id.resendOtpTextVw, 4);
    sViewsWithIds.put(R.id.countDownOtp, 5);
    sViewsWithIds.put(R.id.checkBox, 6);
    sViewsWithIds.put(R.id.terms_conditions, 7);
    sViewsWithIds.put(R.id.verify_otp_btn_container, 8);
    sViewsWithIds.put(R.id.verify_button_disabled, 9);
    sViewsWithIds.put(R.id.verify_button, 10);
    sViewsWithIds.put(R.id.progress_bar_otp, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemVerifyOtpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemVerifyOtpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the constructor's order, not the index order. For example, checkBox is the
    // second argument but reads slot 6, and progressBarOtp reads slot 11. A layout change must
    // update both tables together.
    super(bindingComponent, root, 0
        , (com.midafen.cme.ui.utils.NunitoRegular) bindings[1]
        , (android.widget.CheckBox) bindings[6]
        , (com.midafen.cme.ui.utils.NunitoRegular) bindings[5]
        , (com.midafen.cme.ui.utils.NunitoRegular) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ProgressBar) bindings[11]
        , (com.midafen.cme.ui.utils.NunitoRegular) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag after the lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 marks the binding dirty, so hasPendingBindings returns true until the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is reported as set, and the value is unused.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The binding pass only resets the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
