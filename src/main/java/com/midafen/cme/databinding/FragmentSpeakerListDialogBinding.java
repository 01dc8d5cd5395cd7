/*
 * Binds the speaker list dialog layout: a top bar with back and close icons, a page title and a
 * divider line, plus a list and a progress bar. The views arrive as final fields through the
 * protected constructor. Each inflate and bind overload resolves to
 * R.layout.fragment_speaker_list_dialog. The short overloads forward to the component-taking ones
 * with DataBindingUtil's default component.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public abstract class FragmentSpeakerListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The relative layout holding the top bar views.
   */
  @NonNull
  public final RelativeLayout topLyt;

  @NonNull
  public final NunitoBoldTextView tvPageName;

  /**
   * Held as a plain View because only its position and visibility matter here, with no widget
   * behaviour.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only assigns the fields. _localFieldCount goes to ViewDataBinding for observable field
   * tracking.
   */
  protected FragmentSpeakerListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivClose, RecyclerView listRv,
      ProgressBar progressBar, RelativeLayout topLyt, NunitoBoldTextView tvPageName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.listRv = listRv;
    this.progressBar = progressBar;
    this.topLyt = topLyt;
    this.tvPageName = tvPageName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentSpeakerListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakerListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSpeakerListDialogBinding>inflateInternal(inflater, R.layout.fragment_speaker_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakerListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument path with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakerListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentSpeakerListDialogBinding>inflateInternal(inflater, R.layout.fragment_speaker_list_dialog, null, false, component);
  }

  public static FragmentSpeakerListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakerListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (FragmentSpeakerListDialogBinding)bind(component, view, R.layout.fragment_speaker_list_dialog);
  }
}
