/*
 * Abstract binding for activity_my_wallet with one public final field per view that has an id. The
 * generated subclass maps the layout and passes the views up through the constructor. The static
 * inflate and bind factories pass the layout id to ViewDataBinding.inflateInternal or to the base
 * bind. The overloads without a component use DataBindingUtil's default component.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;

/**
 * The fields are assigned once in the constructor, and the subclass supplies each view from its
 * mapped slot.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountIn24Hr;

  @NonNull
  public final Button btnTransferNow;

  @NonNull
  public final LinearLayout checkOutLyt;

  @NonNull
  public final FrameLayout progressBarLyt;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView totalAmountTxtVw;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final LinearLayout transactionLyt;

  @NonNull
  public final TextView transferToAccTxtVw;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView withDrawableAmountTxtVw;

  /**
   * Views arrive in field order, not slot order, so the subclass picks each from its slot; for
   * example, amountIn24Hr comes from slot 9. _localFieldCount goes to the base as the number of
   * watched observables, and the subclass passes 0.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountIn24Hr, Button btnTransferNow, LinearLayout checkOutLyt,
      FrameLayout progressBarLyt, EditText searchBar, TextView totalAmountTxtVw,
      RecyclerView transactionList, LinearLayout transactionLyt, TextView transferToAccTxtVw,
      TextView walletAmount, TextView withDrawableAmountTxtVw) {
    // The base keeps the component and root; only then are the view fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountIn24Hr = amountIn24Hr;
    this.btnTransferNow = btnTransferNow;
    this.checkOutLyt = checkOutLyt;
    this.progressBarLyt = progressBarLyt;
    this.searchBar = searchBar;
    this.totalAmountTxtVw = totalAmountTxtVw;
    this.transactionList = transactionList;
    this.transactionLyt = transactionLyt;
    this.transferToAccTxtVw = transferToAccTxtVw;
    this.walletAmount = walletAmount;
    this.withDrawableAmountTxtVw = withDrawableAmountTxtVw;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_wallet and returns its binding; with attachToRoot true,
    // the view is also added to root.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the XML root cannot be generated and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and no attaching, so the caller must add
    // the returned root view.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the registered mapper by layout id; the cast narrows the
    // generic result.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
