/*
 * Exposes the views of the fragment_post_list layout: a list of posts, a loading bar, a
 * pull-to-refresh wrapper and an empty-state block holding an animation and a text. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal. The bind overloads cast
 * the result of ViewDataBinding.bind for a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The constructor stores the six views in the
 * order the subclass supplies them.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;

/**
 * Abstract: the instance returned by the factories is a subclass that locates the views.
 */
public abstract class FragmentPostListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieNoPost;

  @NonNull
  public final NunitoRegular noPost;

  @NonNull
  public final LinearLayout noPostLyt;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each view type appears only once here, yet the order still has to follow the field list;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieNoPost, NunitoRegular noPost, LinearLayout noPostLyt,
      ProgressBar progressLoader, RecyclerView rvPostList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieNoPost = lottieNoPost;
    this.noPost = noPost;
    this.noPostLyt = noPostLyt;
    this.progressLoader = progressLoader;
    this.rvPostList = rvPostList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Unless attachToRoot is true, root only lends layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, which lets the result be typed as
    // FragmentPostListBinding.
    return ViewDataBinding.<FragmentPostListBinding>inflateInternal(inflater, R.layout.fragment_post_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostListBinding>inflateInternal(inflater, R.layout.fragment_post_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_post_list instead of inflating a new one.
   */
  public static FragmentPostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostListBinding)bind(component, view, R.layout.fragment_post_list);
  }
}
