/*
 * Binds the profile screen's layout to typed fields. The constructor walks the inflated view tree
 * once through mapBindings, using sIncludes and sViewsWithIds to put each view or nested binding
 * at a fixed slot of a bindings array, then hands those slots to the superclass. The layout
 * declares no variables, so the only binding work is forwarding to its two included bindings, the
 * toolbar and the doctor profile data. mDirtyFlags, read and written while synchronized on this,
 * records what needs a rebind: onFieldChange sets bits when an included binding reports a change,
 * and executeBindings clears them and runs both included bindings.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityProfileLatestBindingImpl extends ActivityProfileLatestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 43 slots in all: slot 0 is the root, slot 1 the inner layout, slots 2 and 3
        // the included layouts, and slots 4 to 42 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The view at slot 0 contains the toolbar include, whose binding goes into slot 2; the
        // tag, slot and layout arrays are parallel and must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_new_design"},
            new int[] {2},
            new int[] {R.layout.toolbar_new_design});
        // In the same way, the view at slot 1 holds the doctor profile include, whose binding goes
        // into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"doctor_profile_data"},
            new int[] {3},
            new int[] {R.layout.doctor_profile_data});
        // Maps each view id to its slot so mapBindings can store views that have an id but no
        // binding expression; these numbers must match the indexes read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.qrSeparator, 5);
        sViewsWithIds.put(R.id.llQrCode, 6);
        sViewsWithIds.put(R.id.ivQrCode, 7);
        sViewsWithIds.put(R.id.tvQrCode, 8);
        sViewsWithIds.put(R.id.cardShareQrCode, 9);
        sViewsWithIds.put(R.id.llEmail, 10);
        sViewsWithIds.put(R.id.ivEmailAddress, 11);
        sViewsWithIds.put(R.id.tvEmailAddress, 12);
        sViewsWithIds.put(R.id.cardVerifyEmail, 13);
        sViewsWithIds.put(R.id.tvEmailStatus, 14);
        sViewsWithIds.put(R.id.tvEmail, 15);
        sViewsWithIds.put(R.id.tvChangeEmailAddress, 16);
        sViewsWithIds.put(R.id.llRegistration, 17);
        sViewsWithIds.put(R.id.ivRegistration, 18);
        sViewsWithIds.put(R.id.tvRegistration, 19);
        sViewsWithIds.put(R.id.cardRegistrationStatus, 20);
        sViewsWithIds.put(R.id.tvMedicalRegistrationStatus, 21);
        sViewsWithIds.put(R.id.rlRegistrationCertificate, 22);
        sViewsWithIds.put(R.id.ivMedicalRegistration, 23);
        sViewsWithIds.put(R.id.cardRegistrationPdf, 24);
        sViewsWithIds.put(R.id.wvRegistrationCertificate, 25);
        sViewsWithIds.put(R.id.tvChangeMedicalRegistration, 26);
        sViewsWithIds.put(R.id.llRegistrationId, 27);
        sViewsWithIds.put(R.id.ivRegistrationId, 28);
        sViewsWithIds.put(R.id.tvRegistrationText, 29);
        sViewsWithIds.put(R.id.cardAddRegistrationId, 30);
        sViewsWithIds.put(R.id.tvRegistrationIdStatus, 31);
        sViewsWithIds.put(R.id.rlRegistrationIdData, 32);
        sViewsWithIds.put(R.id.tvRegistrationId, 33);
        sViewsWithIds.put(R.id.tvChangeRegistrationId, 34);
        sViewsWithIds.put(R.id.tvAccountSetup, 35);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 36);
        sViewsWithIds.put(R.id.tvTermsAndCondition, 37);
        sViewsWithIds.put(R.id.tvFAQ, 38);
        sViewsWithIds.put(R.id.tvOutReachPartner, 39);
        sViewsWithIds.put(R.id.tvAboutUs, 40);
        sViewsWithIds.put(R.id.tvLogOut, 41);
        sViewsWithIds.put(R.id.versionCode, 42);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings fills an array of 43 entries from root before the private constructor casts
     * them.
     */
    public ActivityProfileLatestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityProfileLatestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is one field each for the toolbar and profileData bindings,
        // matching cases 0 and 1 in onFieldChange. Arguments follow the superclass parameter
        // order, not slot order: the first is slot 30, cardAddRegistrationId.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (com.midafen.cme.databinding.DoctorProfileDataBinding) bindings[3]
            , android.view.View.class.cast(bindings[5])
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.midafen.cme.databinding.ToolbarNewDesignBinding) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.webkit.WebView) bindings[25]
            );
        // The root and inner layout are kept only so their tags can be cleared, removing the
        // markers that located them during mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both included bindings as children, so their changes reach onFieldChange;
        // profileData and toolbar are superclass fields set by the super call above.
        setContainedBinding(this.profileData);
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so a later lookup from the view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the catch-all bit in the mapping at the end of the class; it
                // makes hasPendingBindings true while the children are invalidated separately
                // below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        profileData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; the child checks run outside it, and a
        // pending child alone makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (profileData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        profileData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 the profile data; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.midafen.cme.databinding.ToolbarNewDesignBinding) object, fieldId);
            case 1 :
                return onChangeProfileData((com.midafen.cme.databinding.DoctorProfileDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.midafen.cme.databinding.ToolbarNewDesignBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets the toolbar bit 0x1; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileData(com.midafen.cme.databinding.DoctorProfileDataBinding ProfileData, int fieldId) {
        // The same rule applies to the profile data, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during their run sets a
        // bit again rather than being wiped by this clear.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children directly, toolbar first, since this layout has no expressions of its
        // own.
        executeBindingsOn(toolbar);
        executeBindingsOn(profileData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): profileData
        flag 2 (0x4L): null
    flag mapping end*/
}
