/*
 * Connects PollCaseStudyFragment's fields and click handlers to an inflated layout. The
 * constructor finds each required view by id, casts it into the fragment's fields and attaches
 * debouncing click listeners to the title, start button and back button, keeping those three
 * views. unbind clears every field and listener; it may run only once, because the target is
 * nulled and a second call throws.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class PollCaseStudyFragment_ViewBinding implements Unbinder {
  private PollCaseStudyFragment target;

  /**
   * The title view, kept so unbind can remove its click listener.
   */
  private View view7f0a06e7;

  /**
   * The start button, kept so unbind can remove its listener.
   */
  private View view7f0a0120;

  /**
   * The back button, kept only for unbind; the fragment has no field for it.
   */
  private View view7f0a00d4;

  @UiThread
  public PollCaseStudyFragment_ViewBinding(final PollCaseStudyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and the message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    // The title is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onLevelContent'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0a06e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelContent();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.itVideo = Utils.findRequiredViewAsType(source, R.id.itVideo, "field 'itVideo'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", NunitoBoldTextView.class);
    target.blackOverlay = Utils.findRequiredView(source, R.id.blackoverlay, "field 'blackOverlay'");
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'startClicked'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClicked();
      }
    });
    // back_btn only triggers backClicked; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backClicked'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollCaseStudyFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageContainer = null;
    target.title = null;
    target.description = null;
    target.itVideo = null;
    target.heading = null;
    target.blackOverlay = null;
    target.btn_start = null;

    // Listeners are detached so the views no longer refer back to the fragment.
    view7f0a06e7.setOnClickListener(null);
    view7f0a06e7 = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
