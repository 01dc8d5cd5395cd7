/*
 * Gives typed final access to five views of feed_more_option_layout: a NunitoRegular text view,
 * three LinearLayout rows and an ImageView. The inflate overloads create the tree from
 * R.layout.feed_more_option_layout, and the bind overloads wrap an existing tree. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() onward, so every path reaches
 * inflateInternal or the inherited bind. A concrete subclass then fills the fields through the
 * protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;

public abstract class FeedMoreOptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NunitoRegular blockTextVw;

  @NonNull
  public final LinearLayout blockUser;

  @NonNull
  public final LinearLayout deletePost;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout visitProfile;

  /**
   * Views come in alphabetical order of field name. The three LinearLayout parameters share a
   * type, so passing them in the wrong order compiles but binds the wrong row to a field.
   */
  protected FeedMoreOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NunitoRegular blockTextVw, LinearLayout blockUser, LinearLayout deletePost,
      ImageView ivCloseDialog, LinearLayout visitProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockTextVw = blockTextVw;
    this.blockUser = blockUser;
    this.deletePost = deletePost;
    this.ivCloseDialog = ivCloseDialog;
    this.visitProfile = visitProfile;
  }

  @NonNull
  public static FeedMoreOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<FeedMoreOptionLayoutBinding>inflateInternal(inflater, R.layout.feed_more_option_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedMoreOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and attachToRoot is false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FeedMoreOptionLayoutBinding>inflateInternal(inflater, R.layout.feed_more_option_layout, null, false, component);
  }

  public static FeedMoreOptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedMoreOptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited result; the view should be the root of a feed_more_option_layout tree.
    return (FeedMoreOptionLayoutBinding)bind(component, view, R.layout.feed_more_option_layout);
  }
}
