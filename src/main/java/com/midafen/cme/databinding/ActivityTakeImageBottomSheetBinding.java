/*
 * Holds the views of activity_take_image_bottom_sheet: a close button, three upload buttons each
 * in its own LinearLayout, the dialog container and a progress bar. The layout declares no
 * variables, so the class has only final view fields and static factories. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_take_image_bottom_sheet. The concrete binding built there sets the fields
 * through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class ActivityTakeImageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button CloseDialog;

  @NonNull
  public final Button cameraUpload;

  @NonNull
  public final LinearLayout cameraUploadLyt;

  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final Button galleryUpload;

  @NonNull
  public final LinearLayout galleryUploadLyt;

  @NonNull
  public final Button pdfUpload;

  @NonNull
  public final LinearLayout pdfUploadLyt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters run in field-name order, with upper-case CloseDialog first, not in layout order.
   * The implementation fills each one from its slot in the bindings array.
   */
  protected ActivityTakeImageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button CloseDialog, Button cameraUpload, LinearLayout cameraUploadLyt,
      LinearLayout dialog, Button galleryUpload, LinearLayout galleryUploadLyt, Button pdfUpload,
      LinearLayout pdfUploadLyt, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CloseDialog = CloseDialog;
    this.cameraUpload = cameraUpload;
    this.cameraUploadLyt = cameraUploadLyt;
    this.dialog = dialog;
    this.galleryUpload = galleryUpload;
    this.galleryUploadLyt = galleryUploadLyt;
    this.pdfUpload = pdfUpload;
    this.pdfUploadLyt = pdfUploadLyt;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityTakeImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakeImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_take_image_bottom_sheet and returns the binding tied to
    // its root view.
    return ViewDataBinding.<ActivityTakeImageBottomSheetBinding>inflateInternal(inflater, R.layout.activity_take_image_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakeImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityTakeImageBottomSheetBinding>inflateInternal(inflater, R.layout.activity_take_image_bottom_sheet, null, false, component);
  }

  public static ActivityTakeImageBottomSheetBinding bind(@NonNull View view) {
    // Expects the root view of this layout; a view from another layout gives fields that do not
    // refer to its views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeImageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for R.layout.activity_take_image_bottom_sheet being of
    // this type.
    return (ActivityTakeImageBottomSheetBinding)bind(component, view, R.layout.activity_take_image_bottom_sheet);
  }
}
