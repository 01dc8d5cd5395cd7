/*
 * Exposes the views of the elastic_search_fragment layout as typed final fields: an app bar, a
 * card, six chips in a chip group, a search view, a list, a refresh container and empty-state
 * views. The static inflate overloads build the view tree from R.layout.elastic_search_fragment.
 * The bind overloads wrap a tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one. Every entry point therefore reaches ViewDataBinding.inflateInternal or the inherited bind,
 * and a concrete subclass then fills all sixteen fields once through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.midafen.cme.R;

/**
 * Abstract, so only a subclass that has already located the views can construct it; no field is
 * reassigned after the constructor.
 */
public abstract class ElasticSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCme;

  @NonNull
  public final Chip chipDocTalk;

  @NonNull
  public final Chip chipExperts;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMedShots;

  @NonNull
  public final Chip chipQuestPro;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final TextView noRecordFoundTxtVw;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchRecyclerVw;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Views arrive in alphabetical order of field name, not layout order. A subclass must pass each
   * view in exactly this position: the seven Chip parameters share one type, so swapping two of
   * them compiles but wires the wrong chip to a field.
   */
  protected ElasticSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialCardView cardSearch, Chip chipAll, Chip chipCme,
      Chip chipDocTalk, Chip chipExperts, ChipGroup chipGroup, Chip chipMedShots, Chip chipQuestPro,
      CollapsingToolbarLayout collapsingToolbar, LottieAnimationView lottieNoData,
      TextView noRecordFoundTxtVw, SearchView searchBar, ImageView searchIcon,
      RecyclerView searchRecyclerVw, SwipeRefreshLayout swipeContainer) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardSearch = cardSearch;
    this.chipAll = chipAll;
    this.chipCme = chipCme;
    this.chipDocTalk = chipDocTalk;
    this.chipExperts = chipExperts;
    this.chipGroup = chipGroup;
    this.chipMedShots = chipMedShots;
    this.chipQuestPro = chipQuestPro;
    this.collapsingToolbar = collapsingToolbar;
    this.lottieNoData = lottieNoData;
    this.noRecordFoundTxtVw = noRecordFoundTxtVw;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.searchRecyclerVw = searchRecyclerVw;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static ElasticSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElasticSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id; the tree is added to root only when attachToRoot is true, otherwise
    // root just lends layout parameters to the new root view.
    return ViewDataBinding.<ElasticSearchFragmentBinding>inflateInternal(inflater, R.layout.elastic_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElasticSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElasticSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is detached until a caller adds it to a
    // parent.
    return ViewDataBinding.<ElasticSearchFragmentBinding>inflateInternal(inflater, R.layout.elastic_search_fragment, null, false, component);
  }

  public static ElasticSearchFragmentBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads, for a tree that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElasticSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited ViewDataBinding result; the view passed in is expected to be the root of
    // a tree inflated from elastic_search_fragment.
    return (ElasticSearchFragmentBinding)bind(component, view, R.layout.elastic_search_fragment);
  }
}
