/*
 * Binds the survey result screen's views to a SurveyResultFragment and wires three click handlers,
 * in ButterKnife's binding style. The constructor looks up each required view in the source
 * hierarchy and assigns it to the target's fields. It also keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the fragment's view fields, and any later call
 * to it throws because the target has already been dropped.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class SurveyResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private SurveyResultFragment target;

  /**
   * The clickable views are kept apart from the target's fields so their listeners can be removed,
   * even for back_btn, which has no field on the fragment.
   */
  private View btnHomeListenedView;

  private View btnHomeDisabledListenedView;

  private View backBtnListenedView;

  public SurveyResultFragment_ViewBinding(final SurveyResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the string names the field in that error message.
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.image_gif, "field 'gifImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.success_msg, "field 'successMsg'", TextView.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.success_instruction, "field 'instruction'", TextView.class);
    target.organisationImage = Utils.findRequiredViewAsType(source, R.id.organisationImage, "field 'organisationImage'", ImageView.class);
    View view;
    // Looked up once as a plain View and then cast for the field, because the same view is also
    // the click source for startClicked.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'startClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    btnHomeListenedView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a quick double tap reaches startClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClicked();
      }
    });
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.llPoints, "field 'llPoints'", LinearLayout.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.survey_feedback = Utils.findRequiredViewAsType(source, R.id.survey_feedback, "field 'survey_feedback'", LinearLayout.class);
    // The disabled home button has its own handler, pleaseProvideRating, rather than sharing
    // startClicked.
    view = Utils.findRequiredView(source, R.id.btn_home_disabled, "field 'btnHomeDisabled' and method 'pleaseProvideRating'");
    target.btnHomeDisabled = Utils.castView(view, R.id.btn_home_disabled, "field 'btnHomeDisabled'", Button.class);
    btnHomeDisabledListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pleaseProvideRating();
      }
    });
    target.etSurvey = Utils.findRequiredViewAsType(source, R.id.et_survey, "field 'etSurvey'", EditText.class);
    // back_btn is only a click source; no fragment field receives it, so only the listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backClicked'");
    backBtnListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyResultFragment target = this.target;
    // Copying target into a local first lets the null check reject a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the fragment's references to the view hierarchy, so the
    // fragment must not use these fields after unbind.
    target.gifImg = null;
    target.title = null;
    target.successMsg = null;
    target.docName = null;
    target.points = null;
    target.instruction = null;
    target.organisationImage = null;
    target.btnHome = null;
    target.llPoints = null;
    target.rating_bar = null;
    target.survey_feedback = null;
    target.btnHomeDisabled = null;
    target.etSurvey = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    btnHomeListenedView.setOnClickListener(null);
    btnHomeListenedView = null;
    btnHomeDisabledListenedView.setOnClickListener(null);
    btnHomeDisabledListenedView = null;
    backBtnListenedView.setOnClickListener(null);
    backBtnListenedView = null;
  }
}
