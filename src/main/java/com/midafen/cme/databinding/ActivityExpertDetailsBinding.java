/*
 * Declares non-null references to the views of activity_expert_details, one bindable
 * ExpertViewModel variable, and factory methods for the layout. A subclass fills the views once
 * through the protected constructor and must implement setExpertDetails. getExpertDetails returns
 * the stored field, which stays null until a model is set. Each inflate overload without a
 * component forwards DataBindingUtil's default component to the deprecated overload that takes
 * one. inflate builds the layout, while bind wraps a view already inflated from it.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public abstract class ActivityExpertDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NunitoBoldTextView aboutTitle;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView expertBio;

  @NonNull
  public final TextView expertLocation;

  @NonNull
  public final TextView expertQualification;

  @NonNull
  public final TextView expertViewers;

  @NonNull
  public final CardView imvProfileCard;

  @NonNull
  public final ImageView imvProfileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView talksRecyclerVw;

  @NonNull
  public final NunitoBoldTextView titleTalks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  /**
   * Protected so the subclass can write it. It stays null until setExpertDetails stores a model.
   */
  @Bindable
  protected ExpertViewModel mExpertDetails;

  /**
   * _localFieldCount tells the base how many observed fields the subclass tracks. Views are
   * assigned in parameter order, so callers must keep that order.
   */
  protected ActivityExpertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NunitoBoldTextView aboutTitle, TextView doctorName, TextView expertBio,
      TextView expertLocation, TextView expertQualification, TextView expertViewers,
      CardView imvProfileCard, ImageView imvProfileImage, ProgressBar progress,
      LinearLayout progressBar, SwipeRefreshLayout swipeContainer, RecyclerView talksRecyclerVw,
      NunitoBoldTextView titleTalks, Toolbar toolbar, View view, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitle = aboutTitle;
    this.doctorName = doctorName;
    this.expertBio = expertBio;
    this.expertLocation = expertLocation;
    this.expertQualification = expertQualification;
    this.expertViewers = expertViewers;
    this.imvProfileCard = imvProfileCard;
    this.imvProfileImage = imvProfileImage;
    this.progress = progress;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.talksRecyclerVw = talksRecyclerVw;
    this.titleTalks = titleTalks;
    this.toolbar = toolbar;
    this.view = view;
    this.view5 = view5;
  }

  /**
   * Abstract, so each concrete binding decides how to store and apply the model. getExpertDetails
   * reads mExpertDetails, so the getter only sees a value if an implementation writes that field.
   */
  public abstract void setExpertDetails(@Nullable ExpertViewModel expertDetails);

  @Nullable
  public ExpertViewModel getExpertDetails() {
    return mExpertDetails;
  }

  /**
   * Standard LayoutInflater rules apply: a non-null root supplies layout parameters, and
   * attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ActivityExpertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and returns the binding that the given component creates.
    return ViewDataBinding.<ActivityExpertDetailsBinding>inflateInternal(inflater, R.layout.activity_expert_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the overload below passes null and false.
   */
  @NonNull
  public static ActivityExpertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpertDetailsBinding>inflateInternal(inflater, R.layout.activity_expert_details, null, false, component);
  }

  @NonNull
  public static ActivityExpertDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityExpertDetailsBinding)bind(component, view, R.layout.activity_expert_details);
  }
}
