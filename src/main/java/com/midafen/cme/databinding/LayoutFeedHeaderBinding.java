/*
 * Binds the feed item header layout and exposes the user image and name, location name, duration
 * text, clock icon, question marker and more-options icon as final fields. The user image is a
 * CircleImageView from the hdodenhof library. Every inflate and bind overload ends at
 * R.layout.layout_feed_header, and the short overloads forward to the component-taking ones with
 * DataBindingUtil's default component.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final NunitoRegular durationDetails;

  /**
   * The relative layout grouping the header views.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * An ImageView despite its boolean-style name, shown to mark an item as a question.
   */
  @NonNull
  public final ImageView isQuestion;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final NunitoBoldTextView locationName;

  /**
   * A circle-cropped image view.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final NunitoBoldTextView userName;

  /**
   * Stores each view. _localFieldCount goes to ViewDataBinding.
   */
  protected LayoutFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NunitoRegular durationDetails, RelativeLayout headerLayout, ImageView isQuestion,
      ImageView ivMoreOptions, ImageView ivTime, NunitoBoldTextView locationName,
      CircleImageView userImage, NunitoBoldTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationDetails = durationDetails;
    this.headerLayout = headerLayout;
    this.isQuestion = isQuestion;
    this.ivMoreOptions = ivMoreOptions;
    this.ivTime = ivTime;
    this.locationName = locationName;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the header is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<LayoutFeedHeaderBinding>inflateInternal(inflater, R.layout.layout_feed_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header is returned detached.
    return ViewDataBinding.<LayoutFeedHeaderBinding>inflateInternal(inflater, R.layout.layout_feed_header, null, false, component);
  }

  public static LayoutFeedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_feed_header.
    return (LayoutFeedHeaderBinding)bind(component, view, R.layout.layout_feed_header);
  }
}
