/*
 * Holds typed references to the views of the certificate popup layout and offers static factories
 * that produce them. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_get_certificate_popup. The bind overloads wrap a view that was already
 * inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views it is
 * given, so the subclass that builds the binding must locate each view and pass it in the declared
 * parameter order.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Abstract: callers get an instance only through the static factories, and the object they receive
 * is a subclass that performs the view lookup.
 */
public abstract class FragmentGetCertificatePopupBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so the reference stays the same for the
   * life of the binding.
   */
  @NonNull
  public final RelativeLayout apiProgressMCI;

  @NonNull
  public final RelativeLayout apiProgressMasterQuiz;

  @NonNull
  public final RelativeLayout apiProgressVerifyEmail;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView headingMessage;

  @NonNull
  public final TextView headingMessage2;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final MaterialCardView masterQuizCardVw;

  @NonNull
  public final TextView masterQuizTxtVw;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ProgressBar progressViewEmail;

  @NonNull
  public final ProgressBar progressViewMCI;

  @NonNull
  public final RecyclerView rvInstruction;

  @NonNull
  public final MaterialCardView uploadMciCardVw;

  @NonNull
  public final TextView uploadMciTxtVw;

  @NonNull
  public final MaterialCardView verifyEmailCardVw;

  @NonNull
  public final TextView verifyEmailTxtVw;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track.
   * Several view parameters share a type, such as headingMessage and headingMessage2 or the three
   * RelativeLayouts, so swapping two of them still compiles but points each field at the other
   * view.
   */
  protected FragmentGetCertificatePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout apiProgressMCI, RelativeLayout apiProgressMasterQuiz,
      RelativeLayout apiProgressVerifyEmail, ImageView certificateImage, ImageView cross,
      TextView headingMessage, TextView headingMessage2, LinearLayout image, CardView mainContainer,
      MaterialCardView masterQuizCardVw, TextView masterQuizTxtVw, ProgressBar progressView,
      ProgressBar progressViewEmail, ProgressBar progressViewMCI, RecyclerView rvInstruction,
      MaterialCardView uploadMciCardVw, TextView uploadMciTxtVw,
      MaterialCardView verifyEmailCardVw, TextView verifyEmailTxtVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiProgressMCI = apiProgressMCI;
    this.apiProgressMasterQuiz = apiProgressMasterQuiz;
    this.apiProgressVerifyEmail = apiProgressVerifyEmail;
    this.certificateImage = certificateImage;
    this.cross = cross;
    this.headingMessage = headingMessage;
    this.headingMessage2 = headingMessage2;
    this.image = image;
    this.mainContainer = mainContainer;
    this.masterQuizCardVw = masterQuizCardVw;
    this.masterQuizTxtVw = masterQuizTxtVw;
    this.progressView = progressView;
    this.progressViewEmail = progressViewEmail;
    this.progressViewMCI = progressViewMCI;
    this.rvInstruction = rvInstruction;
    this.uploadMciCardVw = uploadMciCardVw;
    this.uploadMciTxtVw = uploadMciTxtVw;
    this.verifyEmailCardVw = verifyEmailCardVw;
    this.verifyEmailTxtVw = verifyEmailTxtVw;
  }

  /**
   * Unless attachToRoot is true, root only supplies layout parameters and the inflated tree is not
   * added to it, which suits fragments whose container adds the view later.
   */
  @NonNull
  public static FragmentGetCertificatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to inflateInternal, which inflates the layout and builds the
   * binding for it in one step.
   */
  @Deprecated
  @NonNull
  public static FragmentGetCertificatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal creates, so the result can be typed
    // as FragmentGetCertificatePopupBinding.
    return ViewDataBinding.<FragmentGetCertificatePopupBinding>inflateInternal(inflater, R.layout.fragment_get_certificate_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view has no layout parameters from
   * a container until something adds it.
   */
  @NonNull
  public static FragmentGetCertificatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetCertificatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetCertificatePopupBinding>inflateInternal(inflater, R.layout.fragment_get_certificate_popup, null, false, component);
  }

  /**
   * For a view that already came from fragment_get_certificate_popup, for example one inflated
   * without data binding.
   */
  public static FragmentGetCertificatePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCertificatePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type, and the layout id
    // tells it which concrete binding to build for the view.
    return (FragmentGetCertificatePopupBinding)bind(component, view, R.layout.fragment_get_certificate_popup);
  }
}
