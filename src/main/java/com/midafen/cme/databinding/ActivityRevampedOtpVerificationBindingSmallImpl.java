/*
 * A second ActivityRevampedOtpVerificationBinding whose layout has no image view. Its 3 slots hold
 * the root LinearLayout (0), the item_verify_otp include binding (1) and the help view (2). The
 * include is watched as local field 0 and sets bit 0x1 on a whole-binding change. The view model
 * is only stored. executeBindings clears the flags and then runs the include.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityRevampedOtpVerificationBindingSmallImpl extends ActivityRevampedOtpVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: the root, the include and the help view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 holds the include; its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_verify_otp"},
            new int[] {1},
            new int[] {R.layout.item_verify_otp});
        sViewsWithIds = new SparseIntArray();
        // getHelp takes slot 2 here, not 3, because this layout has one fewer view with an id.
        sViewsWithIds.put(R.id.getHelp, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRevampedOtpVerificationBindingSmallImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRevampedOtpVerificationBindingSmallImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's image field receives null because this layout has no such view, so code
        // reading that field must check for null.
        super(bindingComponent, root, 1
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[2]
            , null
            , (com.midafen.cme.databinding.ItemVerifyOtpBinding) bindings[1]
            );
        // Registered after super has assigned otpVerifyLayout, so the include's rebind requests
        // reach this binding.
        setContainedBinding(this.otpVerifyLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag mapBindings read for the root slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One rebind stays pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full rebind; include changes use 0x1.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well and rebinds with this binding.
        otpVerifyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also reports pending while the include has unexecuted bindings.
        if (otpVerifyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, and the value is not stored.
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails the cast with ClassCastException; null is stored as
            // is.
            setViewModel((com.midafen.cme.ui.activity.newLoginWithOtp.viewModel.LoginWithOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.midafen.cme.ui.activity.newLoginWithOtp.viewModel.LoginWithOtpViewModel ViewModel) {
        // Stores the view model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        otpVerifyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the include, is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOtpVerifyLayout((com.midafen.cme.databinding.ItemVerifyOtpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpVerifyLayout(com.midafen.cme.databinding.ItemVerifyOtpBinding OtpVerifyLayout, int fieldId) {
        // Only a whole-binding change counts; a change to a single field of the include returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORed in, so a pending full-rebind bit 0x4 becomes 0x5 rather than being
                    // replaced.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the include runs, so later changes mark a new rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(otpVerifyLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpVerifyLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
