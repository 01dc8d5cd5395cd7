/*
 * Connects the views of a poll-question screen to a PollQuesFragment and later releases them. The
 * constructor finds each view by resource id under the given root view and stores it in the
 * matching fragment field. unbind drops this object's link to the fragment and sets every bound
 * field to null, so the fragment stops holding the view hierarchy. The constructor must run first,
 * and unbind can run only once.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoSemiBoldTextView;

public class PollQuesFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and the null left behind is how a second unbind
   * call is detected.
   */
  private PollQuesFragment target;

  public PollQuesFragment_ViewBinding(PollQuesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, and the field name goes into the
    // message. The AsType variants also cast to the given class, so a view of the wrong type fails
    // here rather than at first use. backBtn, questionImageContainer, progress and blackoverlay
    // are kept as plain View with no cast.
    target.backBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progressTxt, "field 'progressTxt'", TextView.class);
    target.questionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'questionImage'", ImageView.class);
    target.questionImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'questionImageContainer'");
    target.pollQuesTxt = Utils.findRequiredViewAsType(source, R.id.poll_ques, "field 'pollQuesTxt'", NunitoSemiBoldTextView.class);
    target.poll_ques_name = Utils.findRequiredViewAsType(source, R.id.poll_ques_name, "field 'poll_ques_name'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.itVideo = Utils.findRequiredViewAsType(source, R.id.itVideo, "field 'itVideo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", NunitoBoldTextView.class);
    target.blackoverlay = Utils.findRequiredView(source, R.id.blackoverlay, "field 'blackoverlay'");
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", NunitoBoldTextView.class);
  }

  @Override
  public void unbind() {
    PollQuesFragment target = this.target;
    // A repeated unbind fails at once instead of quietly setting fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields set to null, the old views can be collected even while the fragment
    // instance outlives its view.
    target.backBtn = null;
    target.title = null;
    target.progressbar = null;
    target.progressTxt = null;
    target.questionImage = null;
    target.questionImageContainer = null;
    target.pollQuesTxt = null;
    target.poll_ques_name = null;
    target.submitBtn = null;
    target.progress = null;
    target.itVideo = null;
    target.name = null;
    target.blackoverlay = null;
    target.question = null;
  }
}
