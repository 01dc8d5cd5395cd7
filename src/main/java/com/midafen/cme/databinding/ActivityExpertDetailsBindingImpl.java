/*
 * Binds an ExpertViewModel's eight MutableLiveData fields to the views of the expert details
 * screen: picture, viewer count, talk title, name, qualification, styled bio, about title and
 * location. Setting the view model, or an emission from one of those LiveData, sets bits in
 * mDirtyFlags; onFieldChange turns an observed LiveData's local field id into its bit.
 * executeBindings later takes and clears those bits under the lock, re-reads only the affected
 * LiveData, refreshes their observer registrations and pushes the values into the views. Bit 0x100
 * marks a new view model and bit 0x200 a full invalidation, and both appear in every update mask,
 * so either one refreshes every view.
 */
package com.midafen.cme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.BR;
import com.midafen.cme.R;

public class ActivityExpertDetailsBindingImpl extends ActivityExpertDetailsBinding  {

    /**
     * No layouts are included in this screen, so mapping needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 9
     * to 16 come after the root in slot 0 and the eight bound views in slots 1 to 8, so the array
     * needs 17 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.swiperefresh, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.imvProfileCard, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.talksRecyclerVw, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.noDataTxtVw, 16);
    }
    /**
     * Root layout taken from slot 0 of the bindings array; only its tag is touched here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree under root once and fills a 17-slot array, placing
     * tagged views by their tag index and id-only views by the positions in sViewsWithIds.
     */
    public ActivityExpertDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each array slot, cast to its view type, to the base constructor. The 8 passed first is
     * the local field count, matching the eight LiveData observed under updateLiveDataRegistration
     * ids 0 to 7.
     */
    private ActivityExpertDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.midafen.cme.ui.utils.NunitoBoldTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // The layout tagged these eight views and the root so that mapBindings could find them;
        // each is now held in a field, so its tag is cleared.
        this.aboutTitle.setTag(null);
        this.doctorName.setTag(null);
        this.expertBio.setTag(null);
        this.expertLocation.setTag(null);
        this.expertQualification.setTag(null);
        this.expertViewers.setTag(null);
        this.imvProfileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTalks.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show the
        // view model's values, or nulls if none is set, before any change arrives.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Bit 0x200 alone is enough because every mask
     * tested in executeBindings includes it, so every LiveData is re-read and every view
     * rewritten. The first call, from the constructor, also overwrites the all-ones starting value
     * of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit means executeBindings still has work to do; the lock pairs with the
     * writers so that a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the expertDetails variable. Any other id is refused with false, so the
     * caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setExpertDetails((com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, then sets bit 0x100, which is in all eight update masks. The next
     * executeBindings therefore moves each observer from the old model's LiveData to the new
     * one's. notifyPropertyChanged(1) tells listeners on this binding that the variable changed.
     * Passing null is accepted: every view is then given null and no LiveData is observed.
     */
    @Override
    public void setExpertDetails(@Nullable com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel ExpertDetails) {
        this.mExpertDetails = ExpertDetails;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id the LiveData was registered
     * under in executeBindings, and each id has its own handler that sets the matching dirty bit.
     * A true result tells the base class a rebind is needed; an unknown id returns false and
     * nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpertDetailsExpertPicture((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeExpertDetailsExpertViewers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeExpertDetailsExpertTalkTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeExpertDetailsExpertName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeExpertDetailsExpertQualification((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeExpertDetailsExpertBioSpanned((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeExpertDetailsExpertAboutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeExpertDetailsExpertLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId BR._all, so only that id sets bit 0x1; any other
     * field id is ignored and returns false. The seven handlers below follow the same rule for
     * bits 0x2 through 0x80 in turn.
     */
    private boolean onChangeExpertDetailsExpertPicture(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertPicture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertViewers(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertViewers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertTalkTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertTalkTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertName(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertQualification(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertQualification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertBioSpanned(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ExpertDetailsExpertBioSpanned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertAboutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertAboutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertDetailsExpertLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ExpertDetailsExpertLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a LiveData emission that arrives while
     * views are being updated sets a fresh bit and causes another pass instead of being lost. Each
     * LiveData is handled only when its own bit, bit 0x100 or bit 0x200 is set. For example, a
     * change to expertName leaves the flags at 0x8, which matches only mask 0x308, so just
     * doctorName is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null so that, when expertDetails or a LiveData is null, the views written
        // in this pass get null rather than some other value. Each local is assigned only inside
        // the block whose bits are dirty.
        java.lang.String expertDetailsExpertPictureGet = null;
        java.lang.String expertDetailsExpertViewersGet = null;
        java.lang.String expertDetailsExpertTalkTitleGet = null;
        java.lang.String expertDetailsExpertNameGet = null;
        java.lang.String expertDetailsExpertQualificationGet = null;
        java.lang.CharSequence expertDetailsExpertBioSpannedGet = null;
        boolean expertDetailsExpertLocationGetIsEmpty = false;
        com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel expertDetails = mExpertDetails;
        int expertDetailsExpertLocationGetIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String expertDetailsExpertAboutTitleGet = null;
        java.lang.String expertDetailsExpertLocationGet = null;

        // 0x3ff covers bits 0 to 9, that is the eight LiveData bits plus the view model and
        // full-invalidation bits, so the whole read phase is skipped when none of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is the picture bit plus bits 0x100 and 0x200; each block below pairs its
            // own bit with that same pair.
            if ((dirtyFlags & 0x301L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertPicture = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertPicture
                        expertDetailsExpertPicture = expertDetails.expertPicture;
                    }
                    // Registers the observer for local id 0 on the current picture LiveData,
                    // replacing any earlier registration under that id. A null LiveData simply
                    // drops the earlier registration, so a view model that has been swapped out no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, expertDetailsExpertPicture);


                    // A LiveData holding no value yields null, which is passed on to loadImage
                    // unchanged.
                    if (expertDetailsExpertPicture != null) {
                        // read expertDetails.expertPicture.getValue()
                        expertDetailsExpertPictureGet = expertDetailsExpertPicture.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertViewers = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertViewers
                        expertDetailsExpertViewers = expertDetails.expertViewers;
                    }
                    updateLiveDataRegistration(1, expertDetailsExpertViewers);


                    if (expertDetailsExpertViewers != null) {
                        // read expertDetails.expertViewers.getValue()
                        expertDetailsExpertViewersGet = expertDetailsExpertViewers.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertTalkTitle = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertTalkTitle
                        expertDetailsExpertTalkTitle = expertDetails.expertTalkTitle;
                    }
                    updateLiveDataRegistration(2, expertDetailsExpertTalkTitle);


                    if (expertDetailsExpertTalkTitle != null) {
                        // read expertDetails.expertTalkTitle.getValue()
                        expertDetailsExpertTalkTitleGet = expertDetailsExpertTalkTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertName = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertName
                        expertDetailsExpertName = expertDetails.expertName;
                    }
                    updateLiveDataRegistration(3, expertDetailsExpertName);


                    if (expertDetailsExpertName != null) {
                        // read expertDetails.expertName.getValue()
                        expertDetailsExpertNameGet = expertDetailsExpertName.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertQualification = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertQualification
                        expertDetailsExpertQualification = expertDetails.expertQualification;
                    }
                    updateLiveDataRegistration(4, expertDetailsExpertQualification);


                    if (expertDetailsExpertQualification != null) {
                        // read expertDetails.expertQualification.getValue()
                        expertDetailsExpertQualificationGet = expertDetailsExpertQualification.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.CharSequence> expertDetailsExpertBioSpanned = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertBioSpanned
                        expertDetailsExpertBioSpanned = expertDetails.expertBioSpanned;
                    }
                    updateLiveDataRegistration(5, expertDetailsExpertBioSpanned);


                    if (expertDetailsExpertBioSpanned != null) {
                        // read expertDetails.expertBioSpanned.getValue()
                        expertDetailsExpertBioSpannedGet = expertDetailsExpertBioSpanned.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertAboutTitle = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertAboutTitle
                        expertDetailsExpertAboutTitle = expertDetails.expertAboutTitle;
                    }
                    updateLiveDataRegistration(6, expertDetailsExpertAboutTitle);


                    if (expertDetailsExpertAboutTitle != null) {
                        // read expertDetails.expertAboutTitle.getValue()
                        expertDetailsExpertAboutTitleGet = expertDetailsExpertAboutTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> expertDetailsExpertLocation = null;
                    if (expertDetails != null) {
                        // read expertDetails.expertLocation
                        expertDetailsExpertLocation = expertDetails.expertLocation;
                    }
                    // Local id 7 must match case 7 in onFieldChange so that location changes set
                    // bit 0x80.
                    updateLiveDataRegistration(7, expertDetailsExpertLocation);


                    // A null LiveData or a null value counts as not empty, so the location view
                    // stays visible; only an empty string hides it. Example: a value of "" gives
                    // isEmpty true and View.GONE, while null gives false and View.VISIBLE.
                    if (expertDetailsExpertLocation != null) {
                        // read expertDetails.expertLocation.getValue()
                        expertDetailsExpertLocationGet = expertDetailsExpertLocation.getValue();
                    }


                    // read expertDetails.expertLocation.getValue().isEmpty()
                    expertDetailsExpertLocationGetIsEmpty = (((expertDetailsExpertLocationGet) != null) ? (expertDetailsExpertLocationGet.isEmpty()) : false);
                if((dirtyFlags & 0x380L) != 0) {
                    if(expertDetailsExpertLocationGetIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read expertDetails.expertLocation.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    expertDetailsExpertLocationGetIsEmptyViewGONEViewVISIBLE = (expertDetailsExpertLocationGetIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Write phase: each view is written only when the bits for its source are dirty. It uses
        // the same masks as the read phase, so every value written was read in this pass.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutTitle, expertDetailsExpertAboutTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, expertDetailsExpertNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertBio, expertDetailsExpertBioSpannedGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Text and visibility are written together from the same read, so an empty location
            // both clears the text and hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertLocation, expertDetailsExpertLocationGet);
            this.expertLocation.setVisibility(expertDetailsExpertLocationGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertQualification, expertDetailsExpertQualificationGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertViewers, expertDetailsExpertViewersGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The ImageView and the picture string go to the static loadImage on ExpertViewModel
            // rather than to a TextView adapter. A null string is passed through when there is no
            // view model or no value.
            com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel.loadImage(this.imvProfileImage, expertDetailsExpertPictureGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTalks, expertDetailsExpertTalkTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expertDetails.expertPicture
        flag 1 (0x2L): expertDetails.expertViewers
        flag 2 (0x4L): expertDetails.expertTalkTitle
        flag 3 (0x8L): expertDetails.expertName
        flag 4 (0x10L): expertDetails.expertQualification
        flag 5 (0x20L): expertDetails.expertBioSpanned
        flag 6 (0x40L): expertDetails.expertAboutTitle
        flag 7 (0x80L): expertDetails.expertLocation
        flag 8 (0x100L): expertDetails
        flag 9 (0x200L): null
        flag 10 (0x400L): expertDetails.expertLocation.getValue() is not empty
        flag 11 (0x800L): expertDetails.expertLocation.getValue() is empty
    flag mapping end*/
}
