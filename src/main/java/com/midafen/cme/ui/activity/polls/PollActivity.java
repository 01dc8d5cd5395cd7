/*
 * Runs one survey level ("poll") as a chain of fragments in a single container: an instruction
 * screen, an optional case-study screen, one question screen per question, and a closing result
 * screen. The launching intent supplies the PollDetail and the level counters, and the position
 * field tracks the next question index; nextPage moves it forward and onBackPressed moves it back
 * in step with the back stack. A level whose user status is COMPLETED skips the instruction screen
 * and replays every question, then calls getSurvey instead of showing a result. getSurvey reloads
 * the survey over the network and may start this same activity again for another level through
 * openNextActivity. openNextActivity also writes a level message and index into the injected
 * preferences.
 */
package com.midafen.cme.ui.activity.polls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.survey.PollDetail;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment;
import com.midafen.cme.ui.fragment.pollQues.PollInstructionFragment;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment;
import com.midafen.cme.ui.fragment.pollQues.PollResultFragment;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollActivity extends BaseActivity {

    private static final String TAG = "PollActivity";
    /**
     * Index into pollDetail.getPollQuestions() of the next question to show. nextPage increments
     * it right after showing a question, so while a question screen is visible position is one
     * past that question's index, which is why onBackPressed reads position - 1.
     */
    private int position;
    private PollDetail pollDetail;
    /**
     * Filled from the launch intent in attachView. modulePos is the 1-based level number,
     * incompleteModuleCnt leaves out the level being played, userPoints is the sum of completed
     * levels' points, and surveyPoints is the whole survey's total.
     */
    private int totalModules, completeModules, incompleteModuleCnt, modulePos , userPoints, surveyPoints;
    /**
     * Obtained when the activity object is built; addFragmentToStack commits through this manager,
     * while the other methods call getSupportFragmentManager() again.
     */
    private FragmentManager fragmentManager=getSupportFragmentManager();
    private String organisationImage, surveyName;
    @Inject
    PreferenceManager mPref;
    @Inject
    ApiService apiService;
    /**
     * Set only by a successful getSurvey response; startQuiz and openNextActivity read it, so they
     * may run only after that fetch.
     */
    SurveyDetail surveyDetail;
    private int contentPollType;
    private String contentPollUrl;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_poll_questions;
    }

    @Override
    protected void attachView() {

        // attachView calls getUserStatus on this object right away, so a launch without the
        // "pollDetail" extra cannot get past the next few lines.
        pollDetail = getIntent().getParcelableExtra("pollDetail");
        userPoints = getIntent().getIntExtra("userPoints", 0);
        surveyPoints = getIntent().getIntExtra("total_points", 0);
        // Defaults to 1 here; openNextActivity sends pos + 1, so level index 0 arrives as level 1.
        modulePos = getIntent().getIntExtra("pollPosition", 1);
        incompleteModuleCnt = getIntent().getIntExtra("incompleteModules", 0);
        completeModules = getIntent().getIntExtra("completeModules", 0);
        totalModules = getIntent().getIntExtra("totalModules", 0);
        organisationImage = getIntent().getStringExtra("organisation");
        surveyName = getIntent().getStringExtra("surveyName");
        contentPollType = getIntent().getIntExtra("contentPollType" , 0);
        contentPollUrl = getIntent().getStringExtra("contentPollUrl");
        // Starting at 0 lets nextPage scan the question list from the first entry.
        position=0;
        // Status is matched ignoring case; a completed level goes straight to question screens,
        // and nextPage then shows its questions without skipping the answered ones.
        if (pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED")) {
            nextPage(false);
        } else {
            //Initializing the first fragment which shows the start instructions for any poll
            Bundle bundle = new Bundle();
            bundle.putString("headingText", pollDetail.getCustomTitle());
            bundle.putString("title", pollDetail.getName());
            bundle.putInt("contentType", pollDetail.getContentType());
            // pollType 1 is what this class treats as a case-study level, here and in nextPage.
            bundle.putBoolean("isCaseStudy", (pollDetail.getPollType() == 1));
            // With modulePos 3 this reads "Complete Level 3 to earn".
            bundle.putString("sub_title", String.format("Complete Level %d to earn", modulePos));
            bundle.putString("points", String.format("%d points!", pollDetail.getTotalPoints()));
            bundle.putInt("pointsData", pollDetail.getTotalPoints());
            bundle.putString("instruction1", String.format("You will be awarded %d points for this Level", pollDetail.getTotalPoints()));
            bundle.putString("organisationImage", organisationImage);
            bundle.putInt("valueOfN", pollDetail.getPointsToNextHonorarium());
            bundle.putInt("valueOfM", pollDetail.getModuleToNextHonorarium());
            // A Bundle keeps one value per key, so this server-supplied text replaces the
            // formatted instruction1 put a few lines above.
            bundle.putString("instruction1", pollDetail.getParamsMap().getLevelTotalQuestions());
            bundle.putString("instruction2", pollDetail.getParamsMap().getLevelsToNextHonorarium());
            // The "poll_instruction" tag makes addFragmentToStack replace without a back-stack
            // entry, so this screen is the base that back presses never pop to.
            addFragmentToStack(new PollInstructionFragment(), bundle , "poll_instruction");
        }



    }

    /**
     * Shows the next screen and returns; a true isCaseStudy shows the case study and leaves
     * position unchanged, while false shows the question at position and then advances it. For a
     * level not yet completed, answered questions are skipped by recursion, one call per skipped
     * question. Example with three questions where the first two are answered and position is 0:
     * two recursive calls bring position to 2, question 2 is shown, and position becomes 3. The
     * next call finds 3 equal to the size and takes the result branch.
     */
    public void nextPage(boolean isCaseStudy) {
        if (position < pollDetail.getPollQuestions().size()) {
            if (!pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED")) {
                if (pollDetail.getPollQuestions().get(position).isHasAttempted()) {
                    position++;
                    nextPage(false);
                    return;
                }
            }
            // Position is not advanced here, so a later nextPage(false) shows the question at the
            // same index.
            if (isCaseStudy) {
                //If there are case studies for this poll
                Bundle bundle = new Bundle();
                bundle.putInt("contentType", pollDetail.getPollType());
                bundle.putString("title", pollDetail.getCustomTitle());
                bundle.putString("description", pollDetail.getDescription());
                bundle.putString("image", pollDetail.getContentUrl());
                // Replaces the pollType stored under "contentType" three lines above, since a
                // Bundle keeps only the last value per key.
                bundle.putInt("contentType", pollDetail.getContentType());
                bundle.putString("thumbnail", pollDetail.getThumbnail());
                bundle.putString("name", pollDetail.getName());
                bundle.putString("userStatus", pollDetail.getUserStatus());
                addFragmentToStack(new PollCaseStudyFragment(), bundle , "poll_case_study");
            }
            else{
                //If there are No case studies for this poll then take them to the next poll question
                Bundle bundle = new Bundle();
                bundle.putString("pollName", pollDetail.getCustomTitle());
                bundle.putString("name", pollDetail.getName());
                bundle.putBoolean("isCaseStudy", (pollDetail.getPollType() == 1));
                bundle.putParcelable("pollQuesDetail", pollDetail.getPollQuestions().get(position));
                // The list's size is always above zero here, since position < size was checked on
                // entry to this branch.
                bundle.putBoolean("isProgressVisible", pollDetail.getPollQuestions().size() > 0);
                bundle.putString("caseStudyImage", pollDetail.getContentUrl());
                bundle.putString("caseStudyDesc", pollDetail.getDescription());
                bundle.putInt("total_count", pollDetail.getPollQuestions().size());
                // With userPoints 40 this becomes "40 Points".
                bundle.putString("userPoints", (userPoints) + " Points");
                // For a completed level the progress value is the full count, for example 5 of 5;
                // otherwise it is the current index.
                bundle.putInt("position", (pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED") ? pollDetail.getPollQuestions().size() : position));
                bundle.putInt("totalModule", totalModules);
                bundle.putInt("completedModule", completeModules);
                bundle.putInt("module_position", (pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED") ? pollDetail.getPollQuestions().size() : position));
                // With four questions, position 2 gives hasNext true and isLastPoll false, and
                // position 3 gives hasNext false and isLastPoll true.
                bundle.putBoolean("hasNext", position < pollDetail.getPollQuestions().size() - 1);
                // The + operator groups left to right, so the two ints are added before the text
                // is appended: 40 and 10 give "50 Points".
                bundle.putString("pollPoint", (userPoints) + pollDetail.getTotalPoints() + " Points");
                bundle.putBoolean("isLastPoll", position + 1 == pollDetail.getPollQuestions().size());
                bundle.putInt("contentType", pollDetail.getPollQuestions().get(position).getContentType());
                bundle.putInt("contentTypePoll", pollDetail.getContentType());
                bundle.putString("contentPollUrl", pollDetail.getPollQuestions().get(position).getContentUrl());
                bundle.putString("contentThumbNail", pollDetail.getThumbnail());
                bundle.putString("thumbnail", pollDetail.getPollQuestions().get(position).getThumbUrl());
                // Suffixing the index gives each question its own back-stack entry, for example
                // "poll_ques2".
                addFragmentToStack(new PollQuesFragment(), bundle , "poll_ques" + position);
                // Advancing after the commit leaves position one past the visible question, which
                // onBackPressed relies on.
                position++;
            }
        } else {
            //When the poll is complete. This will show whether the user is moving to the Survey or the next Module
            if (incompleteModuleCnt > 0 && !pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED")) {
                //If there are more modules, this code wil be executed
                Bundle bundle = new Bundle();
                // Both result branches test for a non-completed status, so a completed level
                // always falls through to the final else, whatever the counter says.
                bundle.putInt("Id", pollDetail.getId());
                bundle.putString("title", "Level " + modulePos);
                bundle.putString("successMsg", String.format("You have successfully completed Level %d", modulePos));
                bundle.putString("points", pollDetail.getTotalPoints() + " Points");
                // With incompleteModuleCnt 2 this reads "You are 2 steps away from completing
                // survey and earning your Honorarium!".
                bundle.putString("successInstruction", String.format("You are %d steps away from completing survey and earning your Honorarium!", incompleteModuleCnt));
                // When this preference is set, the survey result screen is used and the
                // server-supplied text replaces the step-count instruction under the same key.
                if(mPref.getHonorariumToBeGiven()) {
                    bundle.putString("successInstruction", pollDetail.getParamsMap().getLevelsToNextHonorarium());
                    addFragmentToStack(new SurveyResultFragment(), bundle , "poll_result");
                }else {
                    addFragmentToStack(new PollResultFragment(), bundle, "poll_result");
                }
            } else if (incompleteModuleCnt == 0 && !pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED")) {
                //If all the modules in the survey are completed, this code will be executed
                Bundle bundle = new Bundle();
                // Points shown here are surveyPoints, the whole survey's total from the intent,
                // not this level's points.
                bundle.putString("title", "Module " + modulePos);
                bundle.putString("successMsg", String.format("You have successfully completed the Survey on %s and won", surveyName));
                bundle.putString("points", surveyPoints + " Points");
                bundle.putString("successInstruction", "You will receive Honorarium soon.\nPlease confirm the OTP with the Rep during receipt of the same");
                bundle.putString("organisationImage", organisationImage);
                addFragmentToStack(new SurveyResultFragment(), bundle,"poll_result");
            } else {
                // pollPosition is the 1-based number of this level, which equals the 0-based index
                // of the following level, so getSurvey(false, n) opens that following level when n
                // is from 1 to 5 and the list holds index n. Example: level index 1 was launched
                // with pollPosition 2, so index 2 opens if the survey has at least three levels;
                // otherwise the survey screen opens. The default of 0 always leads to the survey
                // screen.
                getSurvey(false, getIntent().getIntExtra("pollPosition", 0));
            }
        }
    }

    /**
     * Bound through ButterKnife to the home view; leaving from a result screen also sets the two
     * application-wide flags first.
     */
    @OnClick(R.id.home)
    public void backToHome() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment instanceof PollResultFragment || fragment instanceof SurveyResultFragment) {
            MidafenApplication.showPopUp = false;
            MidafenApplication.isShow = true;
        }
        Intent intent = new Intent(this, MyNewSurvey.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the survey screen becomes
        // its only activity and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void detachPresenter() {
        //Not Used
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow runs the same fragment-based back logic.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish() does not return early, so the checks below still run for the same visible
        // fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
           finish();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Instruction and result screens have no back-stack entry, so back from them restarts the
        // survey screen instead of popping.
        if (fragment instanceof PollInstructionFragment) {
            Intent intents = new Intent(this, MyNewSurvey.class);
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intents);
        } else if (fragment instanceof SurveyResultFragment) {
            MidafenApplication.showPopUp = false;
            MidafenApplication.isShow = true;
            Intent intents = new Intent(this, MyNewSurvey.class);
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intents);
        } else if (fragment instanceof PollResultFragment) {
            MidafenApplication.showPopUp = false;
            MidafenApplication.isShow = true;
            Intent intents = new Intent(this, MyNewSurvey.class);
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intents);
        } else if (fragment instanceof PollQuesFragment) {
            // The visible question's index is position - 1, since nextPage advanced position after
            // showing it.
            if (pollDetail.getPollQuestions().get(position - 1).isHasAttempted()) {
                // When position is above zero it is decremented in step with the entry popped by
                // super.onBackPressed, keeping position one past the question now shown.
                if (position > 0) {
                    position--;
                    super.onBackPressed();
                } else if (position == 0) {
                    Intent intents = new Intent(this, MyNewSurvey.class);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }

            } else if (!pollDetail.getPollQuestions().get(position - 1).isHasAttempted()) {
                if (position > 0) {
                    position--;
                    super.onBackPressed();

                } else {
                    Intent intents = new Intent(this, MyNewSurvey.class);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            } else if (pollDetail.getPollQuestions().get(position).isHasAttempted() && pollDetail.getPollQuestions().get(position - 1).isHasAttempted()) {
                Intent intents = new Intent(this, MyNewSurvey.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intents);
            }
        }
    }


    /**
     * Replaces the container content without a back-stack entry; commitAllowingStateLoss lets the
     * commit run even after state has been saved, and the change can then be lost on restore.
     */
    private void showFragment(Fragment fragment, Bundle bundle, String fragName) {
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragName)
                .commitAllowingStateLoss();
    }

    /**
     * Tags are compared ignoring case: "poll_instruction" and "poll_result" replace the container
     * without a back-stack entry, while case-study and question screens are stacked so each back
     * press pops one of them. The fragment takes the bundle as its arguments before the commit.
     */
    private void addFragmentToStack(Fragment fragment, Bundle bundle, String fragName) {
        fragment.setArguments(bundle);
        if (fragName.equalsIgnoreCase("poll_instruction") || fragName.equalsIgnoreCase("poll_result")) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragName)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragName)
                    .addToBackStack(fragName)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * This shows a non-cancelable progress dialog and fetches the survey for the stored level id.
     * If goNextPoll is set, it opens the first startable level. Otherwise, a gotoNextPollID from 1
     * to 5 opens that index when the survey has it. Anything else returns to the survey screen.
     */
    public void getSurvey(boolean goNextPoll, int gotoNextPollID) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Being non-cancelable, the dialog stays up until the response or failure path dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait while we take you to next level...");
        progressDialog.show();
        // The request body carries the stored level id and access token; Retrofit on Android
        // delivers enqueue callbacks on the main thread, so the UI work below runs there.
        Utils.initializeRetro().getSurveyDetail("application/json; charset=utf-8", new SurveyDetailReq(mPref.getLevelId(), mPref.getAccessToken())).enqueue(new Callback<SurveyDetailResponse>() {
            @Override
            public void onResponse(Call<SurveyDetailResponse> call, Response<SurveyDetailResponse> response) {
                // All four checks must pass; otherwise the dialog closes, a toast is shown, and
                // the user stays on the current screen.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200 && response.body().getUserSurvey()!=null) {
                    try {
                        surveyDetail = response.body().getUserSurvey();
                        progressDialog.dismiss();
                        // Also needs the stored position below 5; openNextActivity writes that
                        // position, so once it has stored index 5 this branch is skipped.
                        if (goNextPoll && response.body().getUserSurvey().getPolls() != null && response.body().getUserSurvey().getPolls().size() > 0 && mPref.getPosition()<5) {
                            startQuiz(surveyDetail.getPolls());
                        }
                        else if(gotoNextPollID>0 && gotoNextPollID <6 && gotoNextPollID < surveyDetail.getPolls().size()){
                            openNextActivity(gotoNextPollID);
                        }
                        else {
                            Intent intent = new Intent(PollActivity.this, MyNewSurvey.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) { showErrorToast(); }
                } else {
                    progressDialog.dismiss();
                    showErrorToast();
                }
            }
            @Override
            public void onFailure(Call<SurveyDetailResponse> call, Throwable t) {
                showErrorToast();
                progressDialog.dismiss();
                t.printStackTrace();
                }
        });
    }

    @Override
    public void showErrorToast() {
        // The toast text is chosen by whether a connection is available at that moment.
        if (Utils.checkInternetConnection(this)) {
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the levels in order and stops at the first NOT_STARTED one that is LIVE, opening it,
     * or COMING_SOON, showing its release date. Levels in any other state are passed over; if none
     * match, nothing is shown once the dialog is gone.
     */
    private void startQuiz(ArrayList<PollDetail> polldetails) {
        for (int i = 0; i < polldetails.size(); i++){
            if (polldetails.get(i).getUserStatus().equalsIgnoreCase("NOT_STARTED") && polldetails.get(i).getPollStatus().equalsIgnoreCase("LIVE")) {
                openNextActivity(i);
                break;
            }
            else if (polldetails.get(i).getUserStatus().equalsIgnoreCase("NOT_STARTED") && polldetails.get(i).getPollStatus().equalsIgnoreCase("COMING_SOON")) {
                // The level number is 1-based: index 2 gives "The level 3 will be live on "
                // followed by that level's formatted date.
                String msg = ("The level " + (i + 1) + " will be live on $DATE$").replace("$DATE$", surveyDetail.getPolls().get(i).getFormattedDate());
                congratulationMsg(msg, "Coming Soon!", R.drawable.bms_rocket);
                break;
            }

        }
    }

    /**
     * For indexes 0 to 4 this sends an analytics event with user, survey and level fields, then
     * stores a formatted message and the index in preferences; index 5 stores only the all-levels
     * message. It then either shows a coming-soon popup or starts a new PollActivity for that
     * level. The local userPoints hides the field of the same name.
     */
    private void openNextActivity(int pos) {

        int incompleteModule = 0, completeModule = 0, userPoints = 0;
        // These are the 1-based numbers passed to the MessageFormat patterns: the current level
        // and the one after it.
        Integer one = 1, two = 2;
        if (pos == 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("SURVEY_ID", mPref.getSurveyId());
            params.put("SURVEY_NAME", surveyDetail.getName());
            params.put("LEVEL_ID", surveyDetail.getPolls().get(pos).getId());
            params.put("LEVEL_NAME", surveyDetail.getPolls().get(pos).getName());

            if (surveyDetail.getPolls().get(0).getPollStatus().equalsIgnoreCase("COMING_SOON")) {

                // The coming-soon message for index 0 takes the date of index 1, so the list must
                // hold at least two levels.
                String message = MessageFormat.format(appConfigModel.getSuccessMessage(), one , surveyDetail.getPolls().get(1).getFormattedDate());
                params.put("LEVEL_STATUS", "Coming Soon");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            } else {
                params.put("LEVEL_STATUS", "Start");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                // For index 0 the start message receives 1 and 2: this level's number and the next
                // one.
                String message = MessageFormat.format(appConfigModel.getSucessMessageWithoutComingSoon() ,one , two);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            }

        } else if (pos == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("SURVEY_ID", mPref.getSurveyId());
            params.put("SURVEY_NAME", surveyDetail.getName());
            params.put("LEVEL_ID", surveyDetail.getPolls().get(1).getId());
            params.put("LEVEL_NAME", surveyDetail.getPolls().get(1).getName());
            if (surveyDetail.getPolls().get(1).getPollStatus().equalsIgnoreCase("COMING_SOON")) {

                // Index 1 follows the same pattern as index 0: number 2 with the date of index 2,
                // so three levels are needed.
                String message = MessageFormat.format(appConfigModel.getSuccessMessage(),two, surveyDetail.getPolls().get(2).getFormattedDate());
                params.put("LEVEL_STATUS", "Coming Soon");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            } else {
                params.put("LEVEL_STATUS", "Start");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                // Index 1 gives the pair 2 and 3, the same shape as the other indexes.
                String message = MessageFormat.format(appConfigModel.getSucessMessageWithoutComingSoon(), two , 3);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            }

        }
        else if(pos == 2){

            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("SURVEY_ID", mPref.getSurveyId());
            params.put("SURVEY_NAME", surveyDetail.getName());
            params.put("LEVEL_ID", surveyDetail.getPolls().get(2).getId());
            params.put("LEVEL_NAME", surveyDetail.getPolls().get(2).getName());

            if (surveyDetail.getPolls().get(2).getPollStatus().equalsIgnoreCase("COMING_SOON")) {
                params.put("LEVEL_STATUS", "Coming Soon");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                // For index 2 the message uses number 3 and the date of index 3.
                String message = MessageFormat.format(appConfigModel.getSuccessMessage(), 3, surveyDetail.getPolls().get(3).getFormattedDate());
                mPref.setLevel(message);
                mPref.setPosition(pos);
            } else {
                params.put("LEVEL_STATUS", "Start");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                String message = MessageFormat.format(appConfigModel.getSucessMessageWithoutComingSoon(),3, 4);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            }
        }

        else if(pos == 3){
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("SURVEY_ID", mPref.getSurveyId());
            params.put("SURVEY_NAME", surveyDetail.getName());
            params.put("LEVEL_ID", surveyDetail.getPolls().get(3).getId());
            params.put("LEVEL_NAME", surveyDetail.getPolls().get(3).getName());

            if (surveyDetail.getPolls().get(3).getPollStatus().equalsIgnoreCase("COMING_SOON")) {
                params.put("LEVEL_STATUS", "Coming Soon");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                // For index 3 the message uses number 4 and the date of index 4, so at least five
                // levels must exist.
                String message = MessageFormat.format(appConfigModel.getSuccessMessage(), 4, surveyDetail.getPolls().get(4).getFormattedDate());
                mPref.setLevel(message);
                mPref.setPosition(pos);
            } else {
                params.put("LEVEL_STATUS", "Start");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                String message = MessageFormat.format(appConfigModel.getSucessMessageWithoutComingSoon(), 4, 5);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            }
        }
        else if(pos == 4){
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            params.put("SURVEY_ID", mPref.getSurveyId());
            params.put("SURVEY_NAME", surveyDetail.getName());
            params.put("LEVEL_ID", surveyDetail.getPolls().get(4).getId());
            params.put("LEVEL_NAME", surveyDetail.getPolls().get(4).getName());

            if (surveyDetail.getPolls().get(4).getPollStatus().equalsIgnoreCase("COMING_SOON")) {
                params.put("LEVEL_STATUS", "Coming Soon");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                // Reads index 5, so this path needs six levels in the list.
                String message = MessageFormat.format(appConfigModel.getSuccessMessage(), 5, surveyDetail.getPolls().get(5).getFormattedDate());
                mPref.setLevel(message);
                mPref.setPosition(pos);
            } else {
                params.put("LEVEL_STATUS", "Start");
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_SURVEY_LEVEL" , params);
                String message = MessageFormat.format(appConfigModel.getSucessMessageWithoutComingSoon(), 5, 6);
                mPref.setLevel(message);
                mPref.setPosition(pos);
            }
        }
        else if (pos == 5) {
            // Index 5 stores only the all-levels message with 6 and sends no analytics event.
            String message = MessageFormat.format(appConfigModel.getAllModulesCompleted(), 6);
            mPref.setLevel(message);
            mPref.setPosition(pos);
        }


        // A level counts as unavailable when its status is exactly "COMING_SOON" (case-sensitive
        // here, unlike the checks above) or when it has no questions.
        if ("COMING_SOON".equals(surveyDetail.getPolls().get(pos).getPollStatus()) || surveyDetail.getPolls().get(pos).getPollQuestions() == null || surveyDetail.getPolls().get(pos).getPollQuestions().size() <= 0) {
            // With no formatted date, a generic popup is shown instead of a dated message.
            if (TextUtils.isEmpty(surveyDetail.getPolls().get(pos).getFormattedDate())) {
                congratulationMsg("Coming Soon", "Coming Soon!", R.drawable.bms_rocket);
            } else {
                // Index 0 gives "Level 1 will be live on " followed by the formatted date.
                String messages = ("Level " + (pos + 1) + " will be live on $DATE$").replace("$DATE$", surveyDetail.getPolls().get(pos).getFormattedDate());
                congratulationMsg(messages, "Coming Soon!", R.drawable.bms_rocket);
            }
        }

        else {
            // The current activity is not finished on this path, so it stays below the new
            // instance on the stack.
            Intent intent = new Intent(this, PollActivity.class);
            intent.putExtra("contentPollType", surveyDetail.getPolls().get(pos).getContentType());
            intent.putExtra("contentPollUrl", surveyDetail.getPolls().get(pos).getContentUrl());
            intent.putExtra("referCaseType", surveyDetail.getPolls().get(pos).getPollType());
            intent.putExtra("total_points", surveyDetail.getTotalPoints());
            intent.putExtra("pollDetail", surveyDetail.getPolls().get(pos));
            // Becomes modulePos in the new instance, the 1-based level number used in its titles.
            intent.putExtra("pollPosition", pos + 1);
            // When there is no display image, an empty string is sent so the receiver reads a
            // non-null value.
            if (surveyDetail.getOrganization().getDisplayImage() != null) {
                intent.putExtra("organisation", surveyDetail.getOrganization().getDisplayImage());
            } else {
                intent.putExtra("organisation", "");
                intent.putExtra("organisation", "");
            }
            intent.putExtra("surveyName", surveyDetail.getName());

            // This counts every level, including the one about to open. userPoints becomes the sum
            // of the completed levels' totalPoints only.
            for (PollDetail poll : surveyDetail.getPolls()) {
                if (!poll.getUserStatus().equalsIgnoreCase("COMPLETED"))
                    incompleteModule = incompleteModule + 1;
                else completeModule = completeModule + 1;
                userPoints = userPoints + (poll.getUserStatus().equalsIgnoreCase("COMPLETED") ? poll.getTotalPoints() : 0);
            }
            // One is subtracted to leave out the level being opened, floored at zero: five levels
            // with two completed count 3 and send 2, and with all five completed 0 is sent.
            intent.putExtra("incompleteModules", incompleteModule > 0 ? incompleteModule - 1 : incompleteModule);
            intent.putExtra("completeModules", completeModule);
            intent.putExtra("userPoints", userPoints);
            intent.putExtra("totalModules", surveyDetail.getPolls().size());
            startActivity(intent);
        }

    }

    /**
     * Shows a non-cancelable popup whose GIF view, heading and message come from the arguments;
     * only the OK text or the cross closes it.
     */
    private void congratulationMsg(String msg, String heading, int drawable) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        int width = getResources().getDisplayMetrics().widthPixels;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final View popupView = inflater.inflate(R.layout.congralutation_popup, null, false);
        builder.setView(popupView);
        TextView message = (TextView) popupView.findViewById(R.id.message);
        TextView okButton = (TextView) popupView.findViewById(R.id.okTv_ids);
        TextView headingText = (TextView) popupView.findViewById(R.id.headingMessage);
        GifImageView gifImageView = (GifImageView) popupView.findViewById(R.id.completeLevelGif_ids);
        ImageView cross = (ImageView) popupView.findViewById(R.id.cross);
        gifImageView.setImageResource(drawable);
        headingText.setText(heading);
        message.setText(msg);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Sizing happens after show(), once the dialog window exists; on a 1080-pixel-wide screen
        // the width becomes 864.
        alertDialog.getWindow().setLayout((int) (width * .80), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both controls only dismiss the dialog; no further action is taken.
        okButton.setOnClickListener(v -> alertDialog.dismiss());
        cross.setOnClickListener(v -> alertDialog.dismiss());

    }

}
