/*
 * Follows a doctor from the courses tab to a course's expert list and then to an expert's page
 * served by the test server, and checks where each chapter on that page leads. A chapter of a
 * course the doctor is enrolled in stores its module, lesson and chapter ids in PreferenceManager
 * and starts the module list; the module list, once set up, starts the lesson screen for that
 * module. A chapter of another course starts that course's details screen. Helpers shared with the
 * explore-course and module-list server tests find rows, read texts and take the next started
 * intent.
 */
package com.midafen.cme.ui.activity.expertDetails;

import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.nextStarted;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.coursesTab;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.row;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityExpertDetailsBinding;
import com.midafen.cme.ui.activity.ExploreCourseExpertListActivity;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.ModuleLessonActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 13: a course's experts, an expert's page, and the expert's chapters opening where they are. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExpertDetailsActivityServerTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The expert page as search opens it, once the server's details have arrived. */
    private ExpertDetailsActivity expertPage(long id, String name) throws InterruptedException {
        // The id goes in as a long extra along with the name, which are the two extras this page
        // is opened with here.
        Intent intent = new Intent(app, ExpertDetailsActivity.class).putExtra("expertId", id).putExtra("expertName", name);
        ExpertDetailsActivity page = Robolectric.buildActivity(ExpertDetailsActivity.class, intent).setup().get();
        RecyclerView talks = page.findViewById(R.id.talksRecyclerVw);
        // Waits for the server's talks to fill the list before the page is used.
        TestServer.await(() -> talks.getAdapter().getItemCount() > 0);
        return page;
    }

    @Test
    public void theCourseExpertsAndAnExpertsPageWhoseChaptersOpenInTheirCourse() throws Exception {
        server.signIn(app, "2015550123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expert4 view on the course row at position 1 opens that course's expert list.
        row(coursesTab(home), 1).findViewById(R.id.expert4).performClick();
        ExploreCourseExpertListActivity experts = Robolectric.buildActivity(ExploreCourseExpertListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView expertList = experts.findViewById(R.id.recyclerView);
        // Four experts; position 3 is the last of them.
        assertEquals(4, expertList.getAdapter().getItemCount());
        assertEquals("Arjun Das", text(row(expertList, 3), R.id.doctorNameTV));
        assertEquals("DNB Pulmonology", text(row(expertList, 3), R.id.qualificationTV));

        ExpertDetailsActivity page = expertPage(2, "Ravi Menon");
        // The layout is data-bound, so its binding is recovered from the content view's first
        // child to read the name and qualification.
        ActivityExpertDetailsBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        // The name is shown with a Dr. prefix.
        assertEquals("Dr. Ravi Menon", binding.doctorName.getText().toString());
        assertEquals("MD, DM Endocrinology", binding.expertQualification.getText().toString());
        RecyclerView talks = page.findViewById(R.id.talksRecyclerVw);
        assertEquals(3, talks.getAdapter().getItemCount());
        assertEquals("Metformin first", text(row(talks, 2), R.id.chapterName));
        assertEquals("Diabetes in Practice", text(row(talks, 2), R.id.courseName));

        // a chapter of the enrolled course opens the module list at its module, lesson and chapter
        row(talks, 2).performClick();
        Intent modules = nextStarted();
        assertEquals(RevampedModuleListActivity.class.getName(), modules.getComponent().getClassName());
        PreferenceManager pref = PreferenceManager.instance(app);
        assertEquals("201", pref.getModule());
        assertEquals("302", pref.getLesson());
        assertEquals("403", pref.getChapter());
        // Setting up the module list makes it start the lesson screen, with the module passed as
        // JSON whose id is the stored 201.
        Robolectric.buildActivity(RevampedModuleListActivity.class, modules).setup();
        Intent lessons = nextStarted();
        assertEquals(ModuleLessonActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(201, new com.google.gson.Gson().fromJson(lessons.getStringExtra("module"),
                com.midafen.cme.ui.activity.revampedModuleList.model.Module.class).getId());

        // a chapter of a course not taken shows that course's details
        ExpertDetailsActivity other = expertPage(1, "Meera Iyer");
        row(other.findViewById(R.id.talksRecyclerVw), 0).performClick();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
