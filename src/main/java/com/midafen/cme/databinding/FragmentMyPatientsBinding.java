/*
 * Exposes the views of the fragment_my_patients layout as final fields: a card stack, a feed list,
 * a scroll container, a pull-to-refresh wrapper and an empty-state block with an animation and a
 * text. Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_patients. Both bind paths cast the result of ViewDataBinding.bind for that
 * layout. The shorter overloads supply DataBindingUtil.getDefaultComponent(). The subclass passes
 * each view to the constructor, and the SwipeRefreshLayout it passes is the layout's root view.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Callers get this type from the factories; the instance is a subclass that does the view lookup.
 */
public abstract class FragmentMyPatientsBinding extends ViewDataBinding {
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final LottieAnimationView lottieNoPost;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout noPostLyt;

  @NonNull
  public final NunitoRegular noPostText;

  @NonNull
  public final RecyclerView rvDoctorsFeed;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The seven views must arrive in the order of the fields; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected FragmentMyPatientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackView cardStackView, LottieAnimationView lottieNoPost, NestedScrollView nestedScroll,
      LinearLayout noPostLyt, NunitoRegular noPostText, RecyclerView rvDoctorsFeed,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStackView = cardStackView;
    this.lottieNoPost = lottieNoPost;
    this.nestedScroll = nestedScroll;
    this.noPostLyt = noPostLyt;
    this.noPostText = noPostText;
    this.rvDoctorsFeed = rvDoctorsFeed;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Unless attachToRoot is true, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static FragmentMyPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create, which is why the result can be
    // typed as FragmentMyPatientsBinding.
    return ViewDataBinding.<FragmentMyPatientsBinding>inflateInternal(inflater, R.layout.fragment_my_patients, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so a container must add the returned root
   * later.
   */
  @NonNull
  public static FragmentMyPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPatientsBinding>inflateInternal(inflater, R.layout.fragment_my_patients, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_patients; the cast in the next overload relies on
   * the layout id matching that view.
   */
  public static FragmentMyPatientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPatientsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyPatientsBinding)bind(component, view, R.layout.fragment_my_patients);
  }
}
