/*
 * Typed view access for prescription_edit_dialog: a header with a title and three image views, a
 * text view, two image views for the prescription, and a progress bar. Inflate builds the tree
 * from that layout and bind wraps one already built. Each short overload adds DataBindingUtil's
 * default component and forwards, so all paths reach ViewDataBinding with the same layout id.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of prescription_edit_dialog. Each public field is a view with an id,
 * assigned once and never null.
 */
public abstract class PrescriptionEditDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deletePrescription;

  @NonNull
  public final ImageView editPrescription;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView pdfInstruction;

  @NonNull
  public final ImageView prescriptionImage;

  /**
   * A ZoomageView, an ImageView subclass from a library that adds pinch and pan zoom.
   * prescriptionImage is a plain ImageView, so code can fill either one.
   */
  @NonNull
  public final ZoomageView prescriptionZoomableImageVw;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each argument lands in the field of the same name, and the base class gets the root and the
   * observable field count.
   */
  protected PrescriptionEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView deletePrescription, ImageView editPrescription,
      RelativeLayout header, TextView headerTitle, TextView pdfInstruction,
      ImageView prescriptionImage, ZoomageView prescriptionZoomableImageVw,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deletePrescription = deletePrescription;
    this.editPrescription = editPrescription;
    this.header = header;
    this.headerTitle = headerTitle;
    this.pdfInstruction = pdfInstruction;
    this.prescriptionImage = prescriptionImage;
    this.prescriptionZoomableImageVw = prescriptionZoomableImageVw;
    this.progressBar = progressBar;
  }

  /**
   * When root is given, it supplies the top view's layout parameters. With attachToRoot true the
   * tree is also added to root.
   */
  @NonNull
  public static PrescriptionEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrescriptionEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrescriptionEditDialogBinding>inflateInternal(inflater, R.layout.prescription_edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrescriptionEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container or
   * dialog itself.
   */
  @Deprecated
  @NonNull
  public static PrescriptionEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrescriptionEditDialogBinding>inflateInternal(inflater, R.layout.prescription_edit_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from prescription_edit_dialog, or the fields will not match its
   * views.
   */
  public static PrescriptionEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrescriptionEditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the concrete class from this layout id, which is what makes the cast
    // valid.
    return (PrescriptionEditDialogBinding)bind(component, view, R.layout.prescription_edit_dialog);
  }
}
