/*
 * Holds typed references to the views of the R.layout.activity_k2p_home layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument adds DataBindingUtil.getDefaultComponent()
 * and forwards to a deprecated sibling. Those siblings call ViewDataBinding.inflateInternal or
 * bind with the same layout id, so every creation path ends in the same library routine. The
 * fields are final and set once in the protected constructor, which a concrete subclass calls with
 * the views it has located. Callers then read the fields directly instead of searching the tree
 * with findViewById.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.midafen.cme.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Abstract because locating each view and running the rebind cycle are left to a subclass; the
 * fields here are the shared, read-only surface that callers use.
 */
public abstract class ActivityK2pHomeBinding extends ViewDataBinding {
  /**
   * Marked NonNull because each view field is assigned once from the constructor and never
   * reassigned; the annotation itself does not check the value that is passed in.
   */
  @NonNull
  public final TextView bestTalkTxtVw;

  @NonNull
  public final TextView columnistHeaderTxtVw;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView continueWatchingTxtVw;

  @NonNull
  public final RelativeLayout customBottomNavBar;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppBarLayout k2PAppBar;

  @NonNull
  public final Toolbar k2PToolbar;

  @NonNull
  public final RecyclerView k2pBestTalkRecyclerVw;

  @NonNull
  public final RecyclerView k2pFeaturedRecyclerVw;

  @NonNull
  public final RecyclerView k2pLatestAdditionRecyclerVw;

  @NonNull
  public final RecyclerView k2pResumeRecyclerVw;

  @NonNull
  public final ImageView lastImgView;

  @NonNull
  public final TextView latestAdditionTxtVw;

  @NonNull
  public final LinearLayout moreInfoLyt;

  @NonNull
  public final TextView moreInfoTxtVw;

  @NonNull
  public final RelativeLayout navContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarLyt;

  @NonNull
  public final ImageView searchImgVw;

  @NonNull
  public final LinearLayout shareLyt;

  @NonNull
  public final TextView shareTxtVw;

  @NonNull
  public final CardView specialityCardView;

  @NonNull
  public final RecyclerView specialityRecyclerVw;

  @NonNull
  public final Spinner specialitySpinner;

  @NonNull
  public final TextView teaserTitleTxtVw;

  @NonNull
  public final TextView titleTxtVw;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final LinearLayout viewpagerContainer;

  @NonNull
  public final LinearLayout watchNowLyt;

  @NonNull
  public final TextView watchNowTxtVw;

  /**
   * Hands the binding component, the root view and the count of observable local fields straight
   * to ViewDataBinding, then stores each view argument in the field of the same name. The
   * arguments must arrive in exactly this order: nine are TextViews and five are RecyclerViews, so
   * a swap among them would still compile but point a field at the wrong view.
   */
  protected ActivityK2pHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bestTalkTxtVw, TextView columnistHeaderTxtVw, ConstraintLayout container,
      TextView continueWatchingTxtVw, RelativeLayout customBottomNavBar,
      ScrollingPagerIndicator indicator, AppBarLayout k2PAppBar, Toolbar k2PToolbar,
      RecyclerView k2pBestTalkRecyclerVw, RecyclerView k2pFeaturedRecyclerVw,
      RecyclerView k2pLatestAdditionRecyclerVw, RecyclerView k2pResumeRecyclerVw,
      ImageView lastImgView, TextView latestAdditionTxtVw, LinearLayout moreInfoLyt,
      TextView moreInfoTxtVw, RelativeLayout navContainer, PlayerView playerView,
      ProgressBar progressBarLyt, ImageView searchImgVw, LinearLayout shareLyt,
      TextView shareTxtVw, CardView specialityCardView, RecyclerView specialityRecyclerVw,
      Spinner specialitySpinner, TextView teaserTitleTxtVw, TextView titleTxtVw,
      ImageView toolbarBack, ProgressBar videoLoading, ViewPager2 viewpager2,
      LinearLayout viewpagerContainer, LinearLayout watchNowLyt, TextView watchNowTxtVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestTalkTxtVw = bestTalkTxtVw;
    this.columnistHeaderTxtVw = columnistHeaderTxtVw;
    this.container = container;
    this.continueWatchingTxtVw = continueWatchingTxtVw;
    this.customBottomNavBar = customBottomNavBar;
    this.indicator = indicator;
    this.k2PAppBar = k2PAppBar;
    this.k2PToolbar = k2PToolbar;
    this.k2pBestTalkRecyclerVw = k2pBestTalkRecyclerVw;
    this.k2pFeaturedRecyclerVw = k2pFeaturedRecyclerVw;
    this.k2pLatestAdditionRecyclerVw = k2pLatestAdditionRecyclerVw;
    this.k2pResumeRecyclerVw = k2pResumeRecyclerVw;
    this.lastImgView = lastImgView;
    this.latestAdditionTxtVw = latestAdditionTxtVw;
    this.moreInfoLyt = moreInfoLyt;
    this.moreInfoTxtVw = moreInfoTxtVw;
    this.navContainer = navContainer;
    this.playerView = playerView;
    this.progressBarLyt = progressBarLyt;
    this.searchImgVw = searchImgVw;
    this.shareLyt = shareLyt;
    this.shareTxtVw = shareTxtVw;
    this.specialityCardView = specialityCardView;
    this.specialityRecyclerVw = specialityRecyclerVw;
    this.specialitySpinner = specialitySpinner;
    this.teaserTitleTxtVw = teaserTitleTxtVw;
    this.titleTxtVw = titleTxtVw;
    this.toolbarBack = toolbarBack;
    this.videoLoading = videoLoading;
    this.viewpager2 = viewpager2;
    this.viewpagerContainer = viewpagerContainer;
    this.watchNowLyt = watchNowLyt;
    this.watchNowTxtVw = watchNowTxtVw;
  }

  /**
   * Follows the LayoutInflater.inflate contract: with a non-null root and attachToRoot true, the
   * layout is added under root. With attachToRoot false, root only supplies layout parameters, and
   * a null root makes attachToRoot have no effect.
   */
  @NonNull
  public static ActivityK2pHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies R.layout.activity_k2p_home as the layout id so that the library inflates and binds
   * this screen's layout; the component, typed as Object here, is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityK2pHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityK2pHomeBinding>inflateInternal(inflater, R.layout.activity_k2p_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is never attached and any root layout attributes that
   * need a parent are not turned into LayoutParams. The caller must place binding.getRoot()
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityK2pHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK2pHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityK2pHomeBinding>inflateInternal(inflater, R.layout.activity_k2p_home, null, false, component);
  }

  public static ActivityK2pHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityK2pHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding. It holds as
    // long as the view was inflated from R.layout.activity_k2p_home, since the layout id selects
    // which binding class is produced.
    return (ActivityK2pHomeBinding)bind(component, view, R.layout.activity_k2p_home);
  }
}
