package com.midafen.cme.ui.survey.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.survey.activity.SurveyActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The enrolled surveys as SurveyActivity lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SurveyListAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** This test changes the app config; the next application must not start from it. */
    @After
    public void forgetTheConfig() throws Exception {
        newInstall();
        MidafenApplication.appConfigModel = null;
    }

    @Test
    public void eachSurveyShowsItsSizeAndStateAndOpensWhenTapped() {
        // the labels come from the app config that the server sends
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setAppConfig("{\"quizLevel\":\"Levels\",\"StartNow\":\"Start now\",\"ViewResults\":\"View results\"}");
        MidafenApplication.appConfigModel = null;
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class,
                new Intent(app, SurveyActivity.class)).setup().get();
        ArrayList<SurveyDetail> surveys = new Gson().fromJson("["
                + "{\"id\":3,\"name\":\"Haematology\",\"totalPoints\":30,\"userStatus\":\"NOT_STARTED\",\"userPolls\":[{\"id\":1},{\"id\":2},{\"id\":3}]},"
                + "{\"id\":4,\"name\":\"Diabetes\",\"totalPoints\":20,\"userStatus\":\"completed\",\"userPolls\":[{\"id\":5}]}]",
                new TypeToken<ArrayList<SurveyDetail>>() {}.getType());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SurveyListAdapter(activity, surveys));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        View first = TestSupport.row(list, 0);
        View second = TestSupport.row(list, 1);
        assertEquals("Haematology", text(first, R.id.survey_name));
        assertEquals("3 Levels", text(first, R.id.pols));
        assertEquals("30 Points", text(first, R.id.points));
        assertEquals("Start now", text(first, R.id.submit_btn));
        assertEquals("View results", text(second, R.id.submit_btn));

        second.findViewById(R.id.container).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyNewSurvey.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, ((SurveyDetail) opened.getParcelableExtra("surveyDetail")).getId());
        assertEquals(4, pref.getLevelId());

        first.findViewById(R.id.img_container).performClick();
        assertEquals(3, ((SurveyDetail) shadowOf(app).getNextStartedActivity().getParcelableExtra("surveyDetail")).getId());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
