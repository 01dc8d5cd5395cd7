/*
 * Connects PollInstructionFragment's fields and click handlers to an inflated layout. The
 * constructor finds each required view by id and casts it into the fragment's fields. It attaches
 * debouncing click listeners that send the title to backClicked, the start button to startClicked
 * and the back button to backBtn, keeping those three views. unbind clears every field and
 * listener and may run only once.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.CountAnimationTextView;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class PollInstructionFragment_ViewBinding implements Unbinder {
  private PollInstructionFragment target;

  /**
   * The title view, kept so unbind can remove its listener.
   */
  private View view7f0a06e7;

  /**
   * The start button, which has no fragment field and is kept only to detach its listener.
   */
  private View view7f0a0120;

  /**
   * The back button, also kept only for detaching its listener.
   */
  private View view7f0a00d4;

  @UiThread
  public PollInstructionFragment_ViewBinding(final PollInstructionFragment target, View source) {
    this.target = target;

    View view;
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.landing_gif, "field 'gifImg'", ImageView.class);
    // The title serves as a field and as the click target for backClicked, so one lookup covers
    // both.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'backClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0a06e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    // Checked against CountAnimationTextView, so the layout must use that view type for the points
    // counter.
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", CountAnimationTextView.class);
    target.instruction1 = Utils.findRequiredViewAsType(source, R.id.instruction1, "field 'instruction1'", TextView.class);
    target.organisationImage = Utils.findRequiredViewAsType(source, R.id.organisationImage, "field 'organisationImage'", ImageView.class);
    target.levelContent = Utils.findRequiredViewAsType(source, R.id.levelContent, "field 'levelContent'", NunitoBoldTextView.class);
    target.instruction2 = Utils.findRequiredViewAsType(source, R.id.instruction2, "field 'instruction2'", TextView.class);
    target.instruction3 = Utils.findRequiredViewAsType(source, R.id.instruction3, "field 'instruction3'", TextView.class);
    // btn_start only triggers startClicked; no field receives it.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'startClicked'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtn'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollInstructionFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImg = null;
    target.title = null;
    target.subTitle = null;
    target.points = null;
    target.instruction1 = null;
    target.organisationImage = null;
    target.levelContent = null;
    target.instruction2 = null;
    target.instruction3 = null;

    // Detaching the listeners drops the references they hold to the fragment.
    view7f0a06e7.setOnClickListener(null);
    view7f0a06e7 = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
