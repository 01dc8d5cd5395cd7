/*
 * Abstract data-binding class for the activity_call_summary layout, exposing twenty id-bearing
 * views as final fields. The protected constructor fills the fields once; the concrete subclass
 * calls it with views cast from its mapped array. The static inflate overloads route through
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal. bind wraps a view
 * already inflated from the same layout.
 */
package com.midafen.cme.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityCallSummaryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView callInterruptedAction;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardUploadPrescription;
    @NonNull
    public final android.widget.TextView durationTimeTxtVw;
    /**
     * The only editable text field among these views.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText feedBack;
    @NonNull
    public final android.widget.ImageView imageView8;
    @NonNull
    public final android.widget.ScrollView nestedScrollView2;
    @NonNull
    public final android.widget.LinearLayout prescriptionListLyt;
    /**
     * There are two progress bars: this one and reviewProgressBar, which the concrete subclass
     * maps from a separate view id.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Generated from the view id rating_bar, which is why the field name is camel-cased while the
     * id uses an underscore.
     */
    @NonNull
    public final android.widget.RatingBar ratingBar;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View recordSeparator;
    /**
     * A RelativeLayout inside the layout, distinct from the root view. The root is also a
     * RelativeLayout but is kept by the subclass rather than exposed.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.ProgressBar reviewProgressBar;
    /**
     * This class sets no adapter or layout manager, and a RecyclerView shows no items until its
     * owner attaches both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPatientRecord;
    @NonNull
    public final android.widget.Button submitSummaryBtn;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLytetAccountName;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView tvPatientRecord;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userImageVw;
    @NonNull
    public final android.widget.TextView userNameTxtVw;

    /**
     * Parameters follow alphabetical field order. The subclass passes its array slots in exactly
     * this sequence, so adding a view means changing both.
     */
    protected ActivityCallSummaryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                         android.widget.TextView callInterruptedAction, com.google.android.material.card.MaterialCardView cardUploadPrescription, android.widget.TextView durationTimeTxtVw, com.google.android.material.textfield.TextInputEditText feedBack, android.widget.ImageView imageView8, android.widget.ScrollView nestedScrollView2, android.widget.LinearLayout prescriptionListLyt, android.widget.ProgressBar progressBar, android.widget.RatingBar ratingBar, android.view.View recordSeparator, android.widget.RelativeLayout relativeLayout, android.widget.ProgressBar reviewProgressBar, androidx.recyclerview.widget.RecyclerView rvPatientRecord, android.widget.Button submitSummaryBtn, com.google.android.material.textfield.TextInputLayout textLytetAccountName, android.widget.TextView textView6, android.widget.TextView textView9, android.widget.TextView tvPatientRecord, de.hdodenhof.circleimageview.CircleImageView userImageVw, android.widget.TextView userNameTxtVw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callInterruptedAction = callInterruptedAction;
        this.cardUploadPrescription = cardUploadPrescription;
        this.durationTimeTxtVw = durationTimeTxtVw;
        this.feedBack = feedBack;
        this.imageView8 = imageView8;
        this.nestedScrollView2 = nestedScrollView2;
        this.prescriptionListLyt = prescriptionListLyt;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recordSeparator = recordSeparator;
        this.relativeLayout = relativeLayout;
        this.reviewProgressBar = reviewProgressBar;
        this.rvPatientRecord = rvPatientRecord;
        this.submitSummaryBtn = submitSummaryBtn;
        this.textLytetAccountName = textLytetAccountName;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.tvPatientRecord = tvPatientRecord;
        this.userImageVw = userImageVw;
        this.userNameTxtVw = userNameTxtVw;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component and otherwise behaves
     * like the deprecated four-argument form.
     */
    @NonNull
    public static ActivityCallSummaryBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return com.midafen.cme.databinding.ActivityCallSummaryBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallSummaryBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityCallSummaryBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_call_summary, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallSummaryBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return com.midafen.cme.databinding.ActivityCallSummaryBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallSummaryBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes a null parent and false for attachment, so the caller must add the returned root
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityCallSummaryBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_call_summary, null, false, component);
    }

    public static ActivityCallSummaryBinding bind (@NonNull android.view.View view) {
        return com.midafen.cme.databinding.ActivityCallSummaryBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallSummaryBinding bind (@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells ViewDataBinding which binding to produce for the view, and the cast
        // relies on that match.
        return (ActivityCallSummaryBinding)bind(component, view, com.midafen.cme.R.layout.activity_call_summary);
    }
}
