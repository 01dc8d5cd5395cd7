/*
 * Wires the activity_payment layout to concrete view references and keeps the rebinding state for
 * that screen. Two static tables are built once per class load: one naming the included toolbar
 * layout and one mapping view ids to slots. mapBindings uses both to fill a 38-entry array. The
 * constructor casts each slot into the parent's fields, registers the toolbar's own binding as a
 * child, and marks everything dirty. The layout declares no variables or observed fields, so each
 * rebind only clears the local flag and forwards the work to the toolbar binding. The dirty flag
 * is read and written under the instance lock.
 */
package com.midafen.cme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    /**
     * Shared by every instance; describes which slot holds an included layout's binding rather
     * than a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 38 matches the size of the array mapBindings returns: slots 0 and 1 are the root and the
        // toolbar, slots 2 to 37 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // Within the view in slot 0, the toolbar_new_design include is bound and its binding
        // object goes into slot 1. That is why slot 1 is cast to ToolbarNewDesignBinding below,
        // not to a View.
        sIncludes.setIncludes(0, new String[]{"toolbar_new_design"}, new int[]{1},
                new int[]{com.midafen.cme.R.layout.toolbar_new_design});
        // Maps each layout id to its slot, for example R.id.cbAgree to 13. The constructor reads
        // bindings[13] as the CheckBox, so an id and its cast must stay paired.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midafen.cme.R.id.paymentDetailsLyt, 2);
        sViewsWithIds.put(com.midafen.cme.R.id.rlWallet, 3);
        sViewsWithIds.put(com.midafen.cme.R.id.ivWallet, 4);
        sViewsWithIds.put(com.midafen.cme.R.id.tvheader, 5);
        sViewsWithIds.put(com.midafen.cme.R.id.textLytetAccountName, 6);
        sViewsWithIds.put(com.midafen.cme.R.id.etAccountName, 7);
        sViewsWithIds.put(com.midafen.cme.R.id.rlAccountNumb, 8);
        sViewsWithIds.put(com.midafen.cme.R.id.etAccountNumber, 9);
        sViewsWithIds.put(com.midafen.cme.R.id.rlIFSC, 10);
        sViewsWithIds.put(com.midafen.cme.R.id.etIFSC, 11);
        sViewsWithIds.put(com.midafen.cme.R.id.tvMessage, 12);
        sViewsWithIds.put(com.midafen.cme.R.id.cbAgree, 13);
        sViewsWithIds.put(com.midafen.cme.R.id.cardConfirmPayment, 14);
        sViewsWithIds.put(com.midafen.cme.R.id.slotSetUpLyt, 15);
        sViewsWithIds.put(com.midafen.cme.R.id.llProcced, 16);
        sViewsWithIds.put(com.midafen.cme.R.id.cardProceed, 17);
        sViewsWithIds.put(com.midafen.cme.R.id.llBookSlot, 18);
        sViewsWithIds.put(com.midafen.cme.R.id.ivClock, 19);
        sViewsWithIds.put(com.midafen.cme.R.id.tvConsultingHours, 20);
        sViewsWithIds.put(com.midafen.cme.R.id.cardTimeFrom, 21);
        sViewsWithIds.put(com.midafen.cme.R.id.appointmentFrom, 22);
        sViewsWithIds.put(com.midafen.cme.R.id.cardTImeTill, 23);
        sViewsWithIds.put(com.midafen.cme.R.id.appointmentTill, 24);
        sViewsWithIds.put(com.midafen.cme.R.id.timeTableView, 25);
        sViewsWithIds.put(com.midafen.cme.R.id.cardAddSlot, 26);
        sViewsWithIds.put(com.midafen.cme.R.id.ivRupee, 27);
        sViewsWithIds.put(com.midafen.cme.R.id.tvConsultingFee, 28);
        sViewsWithIds.put(com.midafen.cme.R.id.tvRs, 29);
        sViewsWithIds.put(com.midafen.cme.R.id.etConsultingFee, 30);
        sViewsWithIds.put(com.midafen.cme.R.id.ivClinic, 31);
        sViewsWithIds.put(com.midafen.cme.R.id.tvClinicName, 32);
        sViewsWithIds.put(com.midafen.cme.R.id.etClinicName, 33);
        sViewsWithIds.put(com.midafen.cme.R.id.ivClinicNumber, 34);
        sViewsWithIds.put(com.midafen.cme.R.id.tvClinicNumber, 35);
        sViewsWithIds.put(com.midafen.cme.R.id.etClinicNumber, 36);
        sViewsWithIds.put(com.midafen.cme.R.id.cardSetUpPayment, 37);
    }
    /**
     * Binding of the included toolbar; every invalidate, pending check, lifecycle change and
     * rebind here is forwarded to it.
     */
    @NonNull
    private final com.midafen.cme.databinding.ToolbarNewDesignBinding mboundView0;
    /**
     * The layout's root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    // Field mask value. Used to detect when a binding is dirty and requires rebind.
    private long mDirtyFlags = -1L;

    /**
     * Public entry used by the binding lookup: it resolves all 38 slots first, then delegates to
     * the private constructor.
     */
    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * A 0 is passed as the local field count because this layout observes no fields, which is why
     * onFieldChange has nothing to handle.
     */
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[26]
                , (com.google.android.material.card.MaterialCardView) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (com.google.android.material.card.MaterialCardView) bindings[37]
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (com.google.android.material.card.MaterialCardView) bindings[21]
                , (android.widget.CheckBox) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (android.widget.EditText) bindings[33]
                , (android.widget.EditText) bindings[36]
                , (android.widget.EditText) bindings[30]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.TableLayout) bindings[25]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (com.midafen.cme.ui.utils.NunitoExtraBoldTextView) bindings[28]
                , (com.midafen.cme.ui.utils.NunitoExtraBoldTextView) bindings[20]
                , (com.midafen.cme.ui.utils.NunitoRegular) bindings[12]
                , (com.midafen.cme.ui.utils.NunitoRegular) bindings[29]
                , (com.midafen.cme.ui.utils.NunitoExtraBoldTextView) bindings[5]
        );
        this.mboundView0 = (com.midafen.cme.databinding.ToolbarNewDesignBinding) bindings[1];
        // Registering the toolbar as a contained binding lets it be bound when this binding
        // executes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to locate the root view, so the view carries
        // no leftover binding marker.
        this.mboundView01.setTag(null);
        // Tags the root with this binding so a later lookup on that view can return this same
        // instance.
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set); this call replaces it with 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    /**
     * Marks this binding and the toolbar binding dirty, then asks for a rebind to be scheduled
     * rather than run immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the child's own locking never nests inside this
        // one.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding or the toolbar still has work. Example: after executeBindings
     * sets mDirtyFlags to 0, the result depends only on the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored, yet true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on to the toolbar binding as well, so any LiveData it observes follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observed fields are registered here, so every change notification is reported as not
     * requiring a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar is bound, so an invalidateAll arriving during
            // that work sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
}
