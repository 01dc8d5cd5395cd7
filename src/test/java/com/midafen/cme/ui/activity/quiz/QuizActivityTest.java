/*
 * Checks QuizActivity with no server at all. Each test resets the app as a new install and removes
 * the active network, then opens the quiz with the extras a lesson list would send. The activity
 * must put the title on its action bar and show QuizStartFragment under the QUIZ_START tag,
 * passing on the quiz id and the next-module flag. While offline, the start screen must raise the
 * check_internet toast.
 */
package com.midafen.cme.ui.activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Set afresh before each test and used for building intents and looking up strings.
     */
    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. Offline, the start screen asks for no quiz details.
     */
    @Before
    public void newInstallOffline() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        // With no active network info, the device counts as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The extras that a lesson list sends for a module's quiz. */
    private QuizActivity openQuiz(int modulePosition, int totalModules) {
        Intent intent = new Intent(app, QuizActivity.class);
        intent.putExtra("weekTitle", "Week 2 Quiz");
        intent.putExtra("quizId", 42);
        // The getCanGoNext extra is always false here, yet the start fragment's argument is true
        // for module 2 of 4, so that argument is not taken from this extra.
        intent.putExtra("getCanGoNext", false);
        intent.putExtra("currentModulePosition", modulePosition);
        intent.putExtra("moduleId", 7);
        intent.putExtra("courseName", "Cardiology");
        intent.putExtra("totalModules", totalModules);
        // True only for the last module. With 4 modules, position 3 gives 3 + 1 == 4, so true, and
        // position 1 gives false.
        intent.putExtra("isLastQuiz", modulePosition + 1 == totalModules);
        intent.putExtra("currentLessonPosition", 0);
        intent.putExtra("totalLessons", 3);
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // Runs posted main-thread work, such as a pending fragment commit or the toast, before the
        // caller inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns null if the container holds no fragment yet.
     */
    private static Fragment shown(QuizActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.quiz_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        // Reads the text of the most recent toast, and throws if none has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void opensTheStartScreenOfTheQuizItWasOpenedFor() {
        QuizActivity activity = openQuiz(1, 4);

        assertEquals("Week 2 Quiz", activity.getSupportActionBar().getTitle().toString());
        Fragment start = shown(activity);
        assertTrue(start instanceof QuizStartFragment);
        assertEquals(QuizActivity.QUIZ_START, start.getTag());
        // The quiz id from the intent reaches the fragment's arguments unchanged.
        assertEquals(42, start.getArguments().getInt("quizId"));
        assertEquals("Cardiology", text(start.getView(), R.id.courseNameTxtVw));
        // offline, nothing is asked of the server and the user is told why
        assertEquals(app.getString(R.string.check_internet), toastText());
        // a later module exists after module 2 of 4, none after module 4 of 4
        assertTrue(start.getArguments().getBoolean("getCanGoNext"));
        // Position 3 of 4 is the last module, so no later module exists and the flag is false.
        assertFalse(shown(openQuiz(3, 4)).getArguments().getBoolean("getCanGoNext"));
    }
}
