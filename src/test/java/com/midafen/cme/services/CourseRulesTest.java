package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ExploreCourses.EnrollUserRequest;
import com.midafen.cme.model.Quiz.AnswerModel;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.QuizSubmission.QuizSubmissionAns;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** The course rules the screens rest on, through the app's own calls: what the server refuses and why. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CourseRulesTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusedEnrolmentsAnswersAndAttemptsAndAMasterQuizFailedForGood() throws Exception {
        server.signIn(app, "2015550123");
        String token = PreferenceManager.instance(app).getAccessToken();
        ApiService api = Utils.initializeRetro();

        // a coming-soon course can't be enrolled in
        EnrollUserRequest soon = new EnrollUserRequest();
        soon.setCourseId("103");
        assertEquals(400, api.enrollUserToCourse("application/json", token, soon).execute().code());
        // a chapter of a course not taken stays shut
        assertEquals(403, api.getChapterDetails(token, "application/json", 411).execute().code());
        // an answer must be one of the question's options
        assertEquals(400, api.getUpdateQuizAnswer(token, "application/json", new AnswerModel(601, 501, 721, "")).execute().code());

        // the master quiz allows two attempts: failed twice, the course is failed and a third is refused
        QuizSubmission wrong = new QuizSubmission();
        wrong.setQuizId(502);
        wrong.setAnswers(new ArrayList<>(Collections.singletonList(new QuizSubmissionAns(611, 722))));
        assertEquals(200, api.postQuizSubmissionV2(token, "application/json", wrong).execute().code());
        assertEquals(200, api.postQuizSubmissionV2(token, "application/json", wrong).execute().code());
        assertEquals(400, api.postQuizSubmissionV2(token, "application/json", wrong).execute().code());
        assertEquals("FAILED", CmeServer.find(server.server.array("enrolments"), "courseId", 102).get("status").getAsString());
        MasterQuiz master = api.getCourseDetailsV3(Utils.getHeaderMap(app), Utils.getQueryParamCME("diabetes-in-practice", 0L))
                .execute().body().getCourseDetails().getMasterQuiz();
        assertEquals("COMPLETED", master.getQuizStatus());
        assertEquals("fail", master.getQuizResult());
        assertEquals(2, master.getAttempts());
        assertFalse(master.getCanAttempt());
        // and without a known token nothing is answered
        assertEquals(401, api.getStartQuizDetails("not-a-token", "application/json", "501").execute().code());
    }
}
