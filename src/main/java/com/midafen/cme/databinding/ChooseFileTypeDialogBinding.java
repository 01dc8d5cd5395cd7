/*
 * Exposes the views of choose_file_type_dialog, an image view and two LinearLayout containers, as
 * typed fields. An instance comes either from inflate, which creates the tree from that layout, or
 * from bind, which wraps a tree already created from it. Both routes reach ViewDataBinding with
 * the layout id fixed, and the short overloads supply DataBindingUtil's default component.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Typed handle on the views of choose_file_type_dialog. Each public field is a view with an id,
 * assigned once and never null.
 */
public abstract class ChooseFileTypeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView CloseDialog;

  @NonNull
  public final LinearLayout imageUpload;

  @NonNull
  public final LinearLayout pdfUpload;

  /**
   * Stores each view as passed, including CloseDialog under its capitalised name, and hands the
   * root and field count to the base.
   */
  protected ChooseFileTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView CloseDialog, LinearLayout imageUpload, LinearLayout pdfUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CloseDialog = CloseDialog;
    this.imageUpload = imageUpload;
    this.pdfUpload = pdfUpload;
  }

  /**
   * When root is given, it supplies layout parameters. With attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ChooseFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseFileTypeDialogBinding>inflateInternal(inflater, R.layout.choose_file_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree comes back detached and unattached.
   */
  @Deprecated
  @NonNull
  public static ChooseFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseFileTypeDialogBinding>inflateInternal(inflater, R.layout.choose_file_type_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from choose_file_type_dialog, or the fields will not match its
   * views.
   */
  public static ChooseFileTypeDialogBinding bind(@NonNull View view) {
    // Forwards with the default component. The view must come from this layout, as the doc above
    // says.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseFileTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseFileTypeDialogBinding)bind(component, view, R.layout.choose_file_type_dialog);
  }
}
