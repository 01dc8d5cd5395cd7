/*
 * Gives typed access to the views of the fragment_my_patient layout: two cards, a bold count
 * label, a list and a search box. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * it. The shorter forms fill in DataBindingUtil.getDefaultComponent(), and the constructor stores
 * the five views in the order a subclass passes them.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

/**
 * Abstract: the object returned by the factories is a subclass that finds the views and calls the
 * protected constructor.
 */
public abstract class FragmentMyPatientBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardFollowerCount;

  @NonNull
  public final MaterialCardView cardSearchFollowers;

  @NonNull
  public final NunitoBoldTextView followersCount;

  @NonNull
  public final RecyclerView rvMyPatient;

  @NonNull
  public final EditText searchUser;

  /**
   * cardFollowerCount and cardSearchFollowers are both MaterialCardView, so swapping those two
   * arguments would compile and give each field the other card.
   */
  protected FragmentMyPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardFollowerCount, MaterialCardView cardSearchFollowers,
      NunitoBoldTextView followersCount, RecyclerView rvMyPatient, EditText searchUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFollowerCount = cardFollowerCount;
    this.cardSearchFollowers = cardSearchFollowers;
    this.followersCount = followersCount;
    this.rvMyPatient = rvMyPatient;
    this.searchUser = searchUser;
  }

  /**
   * Unless attachToRoot is true, root only supplies layout parameters and the tree is not added to
   * it.
   */
  @NonNull
  public static FragmentMyPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds, which lets the result be typed
    // as FragmentMyPatientBinding.
    return ViewDataBinding.<FragmentMyPatientBinding>inflateInternal(inflater, R.layout.fragment_my_patient, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentMyPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPatientBinding>inflateInternal(inflater, R.layout.fragment_my_patient, null, false, component);
  }

  /**
   * For a view that already came from fragment_my_patient; the layout id passed on selects the
   * binding for that layout.
   */
  public static FragmentMyPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPatientBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyPatientBinding)bind(component, view, R.layout.fragment_my_patient);
  }
}
