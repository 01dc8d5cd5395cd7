/*
 * A four-option quiz view: it inflates R.layout.view_mcq, where each option is a row holding two
 * linked check boxes (the text box optionN and the index box optionNIndex) and a row background.
 * One listener keeps each pair in step, redraws the row and, while isSingleChoice is true, clears
 * every other option. Callers set texts and the mode with initialize, then read the answer with
 * getSelectedAns or getMultiSelectedAns. They then show an outcome with one of the two setResult
 * overloads: animated percentages, or marker images plus the stored selection. Both overloads end
 * by making every box and row unclickable.
 */
package com.midafen.cme.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.model.survey.PollQuesOption;
import com.midafen.cme.model.survey.QuestionAggregatedResults;

import java.util.ArrayList;

public class CustomMcq extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    private CheckBox option1;
    private CheckBox option2;
    private CheckBox option3;
    private CheckBox option4;
    private CheckBox option1Index;
    private CheckBox option2Index;
    private CheckBox option3Index;
    private CheckBox option4Index;
    private boolean isLastOptionVisible;
    /**
     * Starts true in setView and is replaced by initialize; onCheckedChanged reads it only when a
     * box becomes checked.
     */
    private boolean isSingleChoice;
    private LinearLayout linearLayoutOption1;
    private LinearLayout linearLayoutOption2;
    private LinearLayout linearLayoutOption3;
    private LinearLayout linearLayoutOption4;

    public CustomMcq(Context context) {
        super(context);
        setView(context);
    }

    public CustomMcq(Context context, AttributeSet attrs) {
        super(context, attrs);
        setView(context);
    }

    public CustomMcq(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView(context);
    }

    public CustomMcq(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setView(context);
    }

    /**
     * Every constructor ends here, so the four rows exist and are wired before any other method
     * can run. The layout must contain all twelve ids looked up below, or a listener registration
     * fails on a null view. The eight boxes share this object as their one listener, and
     * onCheckedChanged tells them apart by view id.
     */
    private void setView(Context context) {
        isSingleChoice = true;

        LayoutInflater.from(context).inflate(R.layout.view_mcq, this);

        linearLayoutOption1 = (LinearLayout) findViewById(R.id.linearLayoutOption1);
        linearLayoutOption2 = (LinearLayout) findViewById(R.id.linearLayoutOption2);
        linearLayoutOption3 = (LinearLayout) findViewById(R.id.linearLayoutOption3);
        linearLayoutOption4 = (LinearLayout) findViewById(R.id.linearLayoutOption4);

        option1 = (CheckBox) findViewById(R.id.option1);
        option2 = (CheckBox) findViewById(R.id.option2);
        option3 = (CheckBox) findViewById(R.id.option3);
        option4 = (CheckBox) findViewById(R.id.option4);

        option1Index = (CheckBox) findViewById(R.id.option1_index);
        option2Index = (CheckBox) findViewById(R.id.option2_index);
        option3Index = (CheckBox) findViewById(R.id.option3_index);
        option4Index = (CheckBox) findViewById(R.id.option4_index);

        option1.setOnCheckedChangeListener(this);
        option2.setOnCheckedChangeListener(this);
        option3.setOnCheckedChangeListener(this);
        option4.setOnCheckedChangeListener(this);

        option1Index.setOnCheckedChangeListener(this);
        option2Index.setOnCheckedChangeListener(this);
        option3Index.setOnCheckedChangeListener(this);
        option4Index.setOnCheckedChangeListener(this);
    }

    /**
     * Options 1–3 are always filled; option 4's text is set only when it is shown. Hiding uses
     * GONE, so the fourth row also gives up its space.
     */
    public void initialize(String optionTxt1, String optionTxt2, String optionTxt3, String optionTxt4,
                           boolean isLastOptionVisible, boolean isSingleChoice, int noOfOptions) {
        option1.setText(optionTxt1);
        option2.setText(optionTxt2);
        option3.setText(optionTxt3);

        if (isLastOptionVisible) {
            findViewById(R.id.option4_container).setVisibility(VISIBLE);
            option4.setText(optionTxt4);
        } else {
            findViewById(R.id.option4_container).setVisibility(GONE);
        }

        this.isLastOptionVisible = isLastOptionVisible;
        this.isSingleChoice = isSingleChoice;

    }

    /**
     * Results 1–3 must be non-null and their percentages must parse as numbers, or
     * Float.parseFloat throws before any bar animates. For example, a percentage of "42.5" shows
     * "42.5%" and animates that bar from 0 to 42.5 over 500 ms. A null result4 hides the fourth
     * bar and label instead.
     */
    public void setResult(QuestionAggregatedResults result1, QuestionAggregatedResults result2,
                          QuestionAggregatedResults result3, QuestionAggregatedResults result4) {
        // The box backgrounds are cleared, but the row backgrounds set by onCheckedChanged are
        // left as they are.
        option1.setBackground(null);
        option2.setBackground(null);
        option3.setBackground(null);

        option1Index.setBackground(null);
        option2Index.setBackground(null);
        option3Index.setBackground(null);

        ProgressBar progressBar1 = (ProgressBar) findViewById(R.id.progress1);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progress2);
        ProgressBar progressBar3 = (ProgressBar) findViewById(R.id.progress3);

        TextView percentText1 = (TextView) findViewById(R.id.option1_percent);
        TextView percentText2 = (TextView) findViewById(R.id.option2_percent);
        TextView percentText3 = (TextView) findViewById(R.id.option3_percent);
        percentText1.setText(result1.getPercentage() + "%");
        percentText2.setText(result2.getPercentage() + "%");
        percentText3.setText(result3.getPercentage() + "%");

        percentText1.setVisibility(VISIBLE);
        percentText2.setVisibility(VISIBLE);
        percentText3.setVisibility(VISIBLE);

        ProgressBarAnimation anim1 = new ProgressBarAnimation(progressBar1, 0,
                (float) Float.parseFloat(result1.getPercentage()));
        ProgressBarAnimation anim2 = new ProgressBarAnimation(progressBar2, 0,
                (float) Float.parseFloat(result2.getPercentage()));
        ProgressBarAnimation anim3 = new ProgressBarAnimation(progressBar3, 0,
                (float) Float.parseFloat(result3.getPercentage()));

        anim1.setDuration(500);
        anim2.setDuration(500);
        anim3.setDuration(500);

        progressBar1.startAnimation(anim1);
        progressBar2.startAnimation(anim2);
        progressBar3.startAnimation(anim3);

        option4.setBackground(null);
        option4Index.setBackground(null);
        if (result4 != null) {
            ProgressBar progressBar4 = (ProgressBar) findViewById(R.id.progress4);
            TextView percentText4 = (TextView) findViewById(R.id.option4_percent);
            // The parsed value is thrown away. A malformed percentage still throws here, before
            // the fourth label is changed.
            Double.parseDouble(result4.getPercentage());
            percentText4.setText(result4.getPercentage() + "%");
            percentText4.setVisibility(VISIBLE);
            ProgressBarAnimation anim4 = new ProgressBarAnimation(progressBar4, 0,
                    (float) Float.parseFloat(result4.getPercentage()));
            anim4.setDuration(500);
            progressBar4.startAnimation(anim4);
        } else {
            findViewById(R.id.progress4).setVisibility(GONE);
            findViewById(R.id.option4_percent).setVisibility(GONE);
        }

        // Runs last, so the view becomes read-only only once every result is on screen.
        disableClick();
    }

    /**
     * The list needs at least three entries, and a fourth is read only when present. The first
     * pass shows a marker for each option that was chosen or is correct, and swaps in
     * approved_small only for correct ones. It also unchecks those boxes, which through the
     * listener also unchecks their index boxes and resets their rows. The second pass re-checks
     * only the chosen ones. Example: [chosen but wrong, correct but not chosen, neither] gives
     * marker 1 with the layout's default image, marker 2 with approved_small, no marker 3, and
     * only row 1 highlighted.
     */
    public void setResult(ArrayList<PollQuesOption> pollQuesOption) {
        ImageView resultImage1 = (ImageView) findViewById(R.id.option1_result_image);
        ImageView resultImage2 = (ImageView) findViewById(R.id.option2_result_image);
        ImageView resultImage3 = (ImageView) findViewById(R.id.option3_result_image);
        ImageView resultImage4 = (ImageView) findViewById(R.id.option4_result_image);

        // INVISIBLE rather than GONE keeps each marker's space, so rows stay aligned whether or
        // not a marker shows.
        resultImage1.setVisibility(INVISIBLE);
        resultImage2.setVisibility(INVISIBLE);
        resultImage3.setVisibility(INVISIBLE);
        resultImage4.setVisibility(INVISIBLE);

        if (pollQuesOption.get(0).isSelected() || pollQuesOption.get(0).isCorrect()) {
            if (pollQuesOption.get(0).isCorrect()) {
                resultImage1.setImageDrawable(getResources().getDrawable(R.drawable.approved_small));
            }
            // The uncheck comes before the second pass. Without it, a box left checked from
            // answering would stay checked even when its option was not chosen.
            option1.setChecked(false);
            resultImage1.setVisibility(VISIBLE);
        }
        if (pollQuesOption.get(1).isSelected() || pollQuesOption.get(1).isCorrect()) {
            if (pollQuesOption.get(1).isCorrect()) {
                resultImage2.setImageDrawable(getResources().getDrawable(R.drawable.approved_small));
            }
            option2.setChecked(false);
            resultImage2.setVisibility(VISIBLE);
        }
        if (pollQuesOption.get(2).isSelected() || pollQuesOption.get(2).isCorrect()) {
            if (pollQuesOption.get(2).isCorrect()) {
                resultImage3.setImageDrawable(getResources().getDrawable(R.drawable.approved_small));
            }
            option3.setChecked(false);
            resultImage3.setVisibility(VISIBLE);
        }
        if (pollQuesOption.size() > 3 && (pollQuesOption.get(3).isSelected() || pollQuesOption.get(3).isCorrect())) {
            if (pollQuesOption.get(3).isCorrect()) {
                resultImage4.setImageDrawable(getResources().getDrawable(R.drawable.approved_small));
            }
            option4.setChecked(false);
            resultImage4.setVisibility(VISIBLE);
        }

        // Each setChecked(true) here goes through onCheckedChanged. In single-choice mode, a later
        // chosen option therefore unchecks an earlier one, so only the last chosen option stays
        // checked. The explicit index check and background then repeat what the listener has
        // already done.
        if (pollQuesOption.get(0).isSelected()) {
            option1.setChecked(true);
            option1Index.setChecked(true);
            linearLayoutOption1.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
        }
        if (pollQuesOption.get(1).isSelected()) {
            option2.setChecked(true);
            option2Index.setChecked(true);
            linearLayoutOption2.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
        }
        if (pollQuesOption.get(2).isSelected()) {
            option3.setChecked(true);
            option3Index.setChecked(true);
            linearLayoutOption3.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
        }
        if (pollQuesOption.size() > 3 && pollQuesOption.get(3).isSelected()) {
            option4.setChecked(true);
            option4Index.setChecked(true);
            linearLayoutOption4.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
        }

        disableClick();
    }

    /**
     * Only user input is blocked. setChecked from code still works and still fires
     * onCheckedChanged.
     */
    private void disableClick() {
        option1.setFocusable(false);
        option1.setClickable(false);
        option2.setFocusable(false);
        option2.setClickable(false);
        option3.setFocusable(false);
        option3.setClickable(false);
        option4.setFocusable(false);
        option4.setClickable(false);

        option1Index.setFocusable(false);
        option1Index.setClickable(false);
        option2Index.setFocusable(false);
        option2Index.setClickable(false);
        option3Index.setFocusable(false);
        option3Index.setClickable(false);
        option4Index.setFocusable(false);
        option4Index.setClickable(false);

        linearLayoutOption1.setClickable(false);
        linearLayoutOption2.setClickable(false);
        linearLayoutOption3.setClickable(false);
        linearLayoutOption4.setClickable(false);
    }

    /**
     * Works in two stages: exclusion of other options, then mirroring of this box's state onto its
     * partner. Both stages call setChecked on other boxes, which re-enters this method. The
     * recursion ends because each call is guarded by a state check, and a box whose state does not
     * change sends no callback. Trace in single-choice mode with option 1 checked and the user
     * tapping option2Index: option1 is unchecked, and its callback unchecks option1Index and
     * resets row 1. The option2_index case then checks option2, whose callback finds option2Index
     * already checked and highlights row 2.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box clears the others, so unchecking never cascades. Multi-choice
        // mode skips this stage entirely.
        if (isChecked && isSingleChoice) {
            // Both ids of a pair are compared so that the tapped box's own partner is never
            // cleared by the exclusion step.
            if (buttonView.getId() != option1.getId() && buttonView.getId() != option1Index.getId()) {
                if (option1.isChecked()) {
                    option1.setChecked(false);
                    // By this point the callback from unchecking option1 has usually unchecked
                    // this index box already, so this call is normally a no-op.
                    option1Index.setChecked(false);
                }
            }
            if (buttonView.getId() != option2.getId() && buttonView.getId() != option2Index.getId()) {
                if (option2.isChecked()) {
                    option2.setChecked(false);
                    option2Index.setChecked(false);
                }
            }
            if (buttonView.getId() != option3.getId() && buttonView.getId() != option3Index.getId()) {
                if (option3.isChecked()) {
                    option3.setChecked(false);
                    option3Index.setChecked(false);
                }
            }
            if (buttonView.getId() != option4.getId() && buttonView.getId() != option4Index.getId()) {
                if (option4.isChecked()) {
                    option4.setChecked(false);
                    option4Index.setChecked(false);
                }
            }
        }

        // Each case copies the new state to the partner box and switches the row between
        // layout_selectable and layout_normal. Both boxes of a pair are therefore in the same
        // state after any change.
        switch (buttonView.getId()) {
            case R.id.option1:
                if (isChecked) {
                    if (!option1Index.isChecked())
                        option1Index.setChecked(true);
                    linearLayoutOption1.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option1Index.isChecked())
                        option1Index.setChecked(false);
                    linearLayoutOption1.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }

                break;
            case R.id.option1_index:
                if (isChecked) {
                    if (!option1.isChecked())
                        option1.setChecked(true);
                    linearLayoutOption1.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option1.isChecked())
                        option1.setChecked(false);
                    linearLayoutOption1.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option2:
                if (isChecked) {
                    if (!option2Index.isChecked())
                        option2Index.setChecked(true);
                    linearLayoutOption2.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option2Index.isChecked())
                        option2Index.setChecked(false);
                    linearLayoutOption2.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option2_index:
                if (isChecked) {
                    if (!option2.isChecked())
                        option2.setChecked(true);
                    linearLayoutOption2.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option2.isChecked())
                        option2.setChecked(false);
                    linearLayoutOption2.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option3:
                if (isChecked) {
                    if (!option3Index.isChecked())
                        option3Index.setChecked(true);
                    linearLayoutOption3.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option3Index.isChecked())
                        option3Index.setChecked(false);
                    linearLayoutOption3.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option3_index:
                if (isChecked) {
                    if (!option3.isChecked())
                        option3.setChecked(true);
                    linearLayoutOption3.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option3.isChecked())
                        option3.setChecked(false);
                    linearLayoutOption3.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option4:
                if (isChecked) {
                    if (!option4Index.isChecked())
                        option4Index.setChecked(true);
                    linearLayoutOption4.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option4Index.isChecked())
                        option4Index.setChecked(false);
                    linearLayoutOption4.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            case R.id.option4_index:
                if (isChecked) {
                    if (!option4.isChecked())
                        option4.setChecked(true);
                    linearLayoutOption4.setBackground(getResources().getDrawable(R.drawable.layout_selectable));
                } else {
                    if (option4.isChecked())
                        option4.setChecked(false);
                    linearLayoutOption4.setBackground(getResources().getDrawable(R.drawable.layout_normal));
                }
                break;

            default:
                break;
        }
    }

    /**
     * The result always has four entries in option order, including option 4 when its row is
     * hidden.
     */
    public ArrayList<Boolean> getMultiSelectedAns() {
        ArrayList<Boolean> multiSelectedAns = new ArrayList<>();
        multiSelectedAns.add(option1.isChecked());
        multiSelectedAns.add(option2.isChecked());
        multiSelectedAns.add(option3.isChecked());
        multiSelectedAns.add(option4.isChecked());
        return multiSelectedAns;
    }

    /**
     * Returns the lowest checked index from 0 to 3, or -1 when nothing is checked. In multi-choice
     * mode, later checked options are not reported here.
     */
    public int getSelectedAns() {
        if (option1.isChecked()) {
            return 0;
        } else if (option2.isChecked()) {
            return 1;
        } else if (option3.isChecked()) {
            return 2;
        } else if (option4.isChecked()) {
            return 3;
        } else return -1;
    }
}
