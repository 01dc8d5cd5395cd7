/*
 * Connects the seven views of the poll result screen to PollResultFragment fields and sends taps
 * on the submit and back buttons to startClicked and backClicked. Both listeners are ButterKnife
 * debouncing listeners, which pass on only the first tap until the next frame. unbind sets the
 * fields to null, removes both listeners and marks the binding as used, so it can run only once.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.CountAnimationTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public class PollResultFragment_ViewBinding implements Unbinder {
  private PollResultFragment target;

  /**
   * Kept only so that unbind can find these buttons and remove their listeners.
   */
  private View view1327;
  private View view105;

  public PollResultFragment_ViewBinding(final PollResultFragment target, View source) {
    this.target = target;

    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", ImageView.class);
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.success_msg, "field 'successMsg'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", CountAnimationTextView.class);
    target.successInstruction = Utils.findRequiredViewAsType(source, R.id.success_instruction, "field 'successInstruction'", TextView.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.llPoints, "field 'llPoints'", LinearLayout.class);
    // If submit_btn is missing, this throws with a message naming the method it was meant to
    // trigger.
    view1327 = Utils.findRequiredView(source, R.id.submit_btn, "method 'startClicked'");
    view1327.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener calls this fragment's method
        // directly.
        target.startClicked();
      }
    });
    view105 = Utils.findRequiredView(source, R.id.btn_back, "method 'backClicked'");
    view105.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PollResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImg = null;
    target.successMsg = null;
    target.title = null;
    target.points = null;
    target.successInstruction = null;
    target.viewKonfetti = null;
    target.llPoints = null;

    // Removing the listeners also drops their link to the fragment, so taps on an old button no
    // longer reach it after unbind.
    view1327.setOnClickListener(null);
    view1327 = null;
    view105.setOnClickListener(null);
    view105 = null;
  }
}
