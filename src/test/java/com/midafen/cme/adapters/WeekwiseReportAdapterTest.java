/*
 * Checks how WeekwiseReportAdapter turns a course result's modules, parsed from server-style JSON,
 * into expandable groups and children. Each module is a group that shows its name and a pass, fail
 * or dash status. Its children are its chapters that have details, followed by its quizzes. The
 * test calls getGroupView and getChildView directly with a plain FrameLayout parent, so no list
 * has to be laid out.
 */
package com.midafen.cme.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseResult.NewModuleDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The module-by-module report of CourseResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeekwiseReportAdapterTest {

    @Before
    public void newInstall() throws Exception {
        // The adapter is given PreferenceManager.instance, which is JVM-wide; the reset keeps an
        // earlier test's preferences out of this one.
        TestSupport.newInstall();
    }

    /** The module details of a course result as the server sends them. */
    private static final String MODULES = "["
            + "{\"name\":\"Module 1\",\"userLessonDetails\":[{\"userChapterDetails\":["
            + "{\"chapter\":{\"id\":601,\"title\":\"Why insulin\",\"chapterType\":1,\"progress\":100}},"
            + "{\"chapter\":{\"id\":602,\"title\":\"Dosing chart\",\"chapterType\":2,\"progress\":40}},"
            + "{}]}],"
            + "\"quizDetails\":[{\"quiz_id\":81,\"quiz_title\":\"Module quiz\",\"total_question\":10,\"total_correct\":7,\"result\":\"PASS\"},"
            + "{\"quiz_id\":82,\"quiz_title\":\"Bonus quiz\",\"total_question\":5}]},"
            + "{\"name\":\"Module 2\",\"userLessonDetails\":[],\"quizDetails\":[{\"quiz_id\":83,\"quiz_title\":\"Final\",\"total_question\":20,\"result\":\"fail\"}]},"
            + "{\"name\":\"Module 3\",\"userLessonDetails\":[{\"userChapterDetails\":[{\"chapter\":{\"id\":605,\"title\":\"Pumps\",\"chapterType\":2,\"progress\":0}}]}]}]";

    /**
     * Reads, by id, the text of a TextView in a row that the adapter built.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachModuleShowsItsQuizResultAndItsChaptersThenItsQuizzes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous TypeToken subclass carries the element type, so Gson builds
        // NewModuleDetails objects rather than maps.
        ArrayList<NewModuleDetails> modules = new Gson().fromJson(MODULES, new TypeToken<ArrayList<NewModuleDetails>>() { }.getType());
        WeekwiseReportAdapter adapter = new WeekwiseReportAdapter(activity, modules, false, PreferenceManager.instance(activity));
        FrameLayout parent = new FrameLayout(activity);
        assertEquals(3, adapter.getGroupCount());

        View passed = adapter.getGroupView(0, false, null, parent);
        assertEquals("Module 1", text(passed, R.id.week_number));
        // The server sends "PASS", and the row is expected to show "pass" in the quiz-correct
        // colour.
        assertEquals("pass", text(passed, R.id.result_status));
        assertEquals(ContextCompat.getColor(activity, R.color.quizCorrectColor),
                ((TextView) passed.findViewById(R.id.result_status)).getCurrentTextColor());
        assertEquals("fail", text(adapter.getGroupView(1, false, null, parent), R.id.result_status));
        // Module 3 has no quiz details, and its status is expected to be a dash.
        assertEquals("-", text(adapter.getGroupView(2, false, null, parent), R.id.result_status));

        // the chapter without details is left out; the quizzes follow the chapters
        assertEquals(4, adapter.getChildrenCount(0));
        // Module 1 has two chapters with details and two quizzes, giving 4 children. Children 0
        // and 1 are the chapters: chapterType 1 expects the video icon and chapterType 2 the book
        // icon.
        View video = adapter.getChildView(0, 0, false, null, parent);
        assertEquals("Why insulin", text(video, R.id.chapter_name));
        // Robolectric's drawable shadow reports which resource the icon was loaded from.
        assertEquals(R.drawable.video_camera, shadowOf(((ImageView) video.findViewById(R.id.chapter_icon)).getDrawable()).getCreatedFromResId());
        View reading = adapter.getChildView(0, 1, false, null, parent);
        assertEquals(R.drawable.open_book, shadowOf(((ImageView) reading.findViewById(R.id.chapter_icon)).getDrawable()).getCreatedFromResId());
        // Child 2 is the first quiz, placed after both chapters; the row shows its total_question
        // of 10 and total_correct of 7.
        View quiz = adapter.getChildView(0, 2, false, null, parent);
        assertEquals("Module quiz", text(quiz, R.id.quiz_title));
        assertEquals("10", text(quiz, R.id.total_questions));
        assertEquals("7", text(quiz, R.id.correct_answers));
        // Bonus quiz has no total_correct in the JSON, and its row is expected to show 0.
        assertEquals("0", text(adapter.getChildView(0, 3, false, null, parent), R.id.correct_answers));

        // a module without quiz details counts its chapters
        assertEquals(1, adapter.getChildrenCount(2));
        // Module 3 has one chapter and no quizzes, so that chapter is its only child.
        assertEquals("Pumps", text(adapter.getChildView(2, 0, false, null, parent), R.id.chapter_name));
    }
}
