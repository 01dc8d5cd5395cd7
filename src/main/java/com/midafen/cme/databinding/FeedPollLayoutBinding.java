/*
 * Gives typed final access to six views of feed_poll_layout: a LinearLayout, an ImageView and four
 * TextViews. Static inflate overloads create the tree from R.layout.feed_poll_layout, and bind
 * overloads wrap an existing one. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one. Every path goes
 * through ViewDataBinding, so a concrete subclass fills the fields once in the protected
 * constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class FeedPollLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedPollBottom;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvPollDescription;

  @NonNull
  public final TextView tvPollOfTheDay;

  /**
   * Views are taken in alphabetical order of field name. The four TextView parameters share a
   * type, so two passed in the wrong order still compile but attach the wrong view to a field.
   */
  protected FeedPollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedPollBottom, ImageView ivCloseDialog, TextView tvOption1, TextView tvOption2,
      TextView tvPollDescription, TextView tvPollOfTheDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedPollBottom = feedPollBottom;
    this.ivCloseDialog = ivCloseDialog;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvPollDescription = tvPollDescription;
    this.tvPollOfTheDay = tvPollOfTheDay;
  }

  @NonNull
  public static FeedPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FeedPollLayoutBinding>inflateInternal(inflater, R.layout.feed_poll_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedPollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached tree to place itself.
    return ViewDataBinding.<FeedPollLayoutBinding>inflateInternal(inflater, R.layout.feed_poll_layout, null, false, component);
  }

  public static FeedPollLayoutBinding bind(@NonNull View view) {
    // Same default-component forwarding, for a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedPollLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited result; the view is expected to be the root of a feed_poll_layout tree.
    return (FeedPollLayoutBinding)bind(component, view, R.layout.feed_poll_layout);
  }
}
