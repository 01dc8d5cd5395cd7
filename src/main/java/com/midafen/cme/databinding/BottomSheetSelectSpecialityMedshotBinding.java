/*
 * Keeps final references to eleven views of the bottom_sheet_select_speciality_medshot layout,
 * among them an EditText, a RecyclerView, a ProgressBar and a Button. It also provides static
 * inflate and bind entry points for that layout. The calls without a component fall through to the
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those hand the layout id to
 * ViewDataBinding, so the runtime creates the matching concrete subclass, which fills the fields
 * once through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;

public abstract class BottomSheetSelectSpecialityMedshotBinding extends ViewDataBinding {
  @NonNull
  public final Button applyActionBtn;

  @NonNull
  public final CardView cardSearchSpeciality;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout msgLyt;

  @NonNull
  public final TextView msgLytTxtVw;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the list view itself; this class attaches no adapter, so whoever holds the binding
   * supplies one.
   */
  @NonNull
  public final RecyclerView rvMedShotSpeciality;

  @NonNull
  public final ImageView searchImgVw;

  @NonNull
  public final EditText searchSpeciality;

  @NonNull
  public final TextView shareActionTxtVw;

  /**
   * Parameters are in alphabetical order of field name, so the order is msgLyt then msgLytTxtVw,
   * and searchImgVw then searchSpeciality. A caller must pass the views in that order; two
   * TextViews swapped would compile and bind wrongly. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected BottomSheetSelectSpecialityMedshotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyActionBtn, CardView cardSearchSpeciality,
      TextView dialogMessage, TextView dialogTitle, LinearLayout msgLyt, TextView msgLytTxtVw,
      ProgressBar progressBar, RecyclerView rvMedShotSpeciality, ImageView searchImgVw,
      EditText searchSpeciality, TextView shareActionTxtVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyActionBtn = applyActionBtn;
    this.cardSearchSpeciality = cardSearchSpeciality;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.msgLyt = msgLyt;
    this.msgLytTxtVw = msgLytTxtVw;
    this.progressBar = progressBar;
    this.rvMedShotSpeciality = rvMedShotSpeciality;
    this.searchImgVw = searchImgVw;
    this.searchSpeciality = searchSpeciality;
    this.shareActionTxtVw = shareActionTxtVw;
  }

  @NonNull
  public static BottomSheetSelectSpecialityMedshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectSpecialityMedshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectSpecialityMedshotBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_speciality_medshot, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectSpecialityMedshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectSpecialityMedshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout params come only from the layout itself.
    return ViewDataBinding.<BottomSheetSelectSpecialityMedshotBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_speciality_medshot, null, false, component);
  }

  /**
   * Expects the root view of an already inflated bottom_sheet_select_speciality_medshot layout,
   * since lookup is keyed by that layout id.
   */
  public static BottomSheetSelectSpecialityMedshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectSpecialityMedshotBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetSelectSpecialityMedshotBinding)bind(component, view, R.layout.bottom_sheet_select_speciality_medshot);
  }
}
