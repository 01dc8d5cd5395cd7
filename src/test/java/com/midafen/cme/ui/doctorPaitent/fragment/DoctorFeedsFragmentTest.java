package com.midafen.cme.ui.doctorPaitent.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.activity.CommentListActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.FeedItems;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.viewModel.DoctorFeedViewModel;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DoctorFeedsFragmentTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static String hoursAgo(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                .format(new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours) - 5000));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsQuestionsAndPostsAndOpensTheirConversationOrPicture() {
        Application app = RuntimeEnvironment.getApplication();
        DoctorPatientActivity home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DoctorFeedsFragment feed = (DoctorFeedsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the first page that the feed service answers: a patient's question and the doctor's own picture post
        FeedItems page = new Gson().fromJson("{\"items\":["
                + "{\"conversationId\":901,\"patientReaction\":\"\","
                + "\"post\":{\"id\":31,\"isDoctorPost\":false,\"mediaType\":\"TEXT\",\"titleText\":\"Rash\",\"text\":\"Is this serious?\","
                + "\"views\":4,\"timeStamp\":\"" + hoursAgo(3) + "\"},"
                + "\"patient\":{\"id\":501,\"name\":\"Asha Rao\",\"location\":\"Pune\"},"
                + "\"doctor\":{\"id\":9,\"name\":\"Dr Mehta\",\"location\":\"Mumbai\"},"
                + "\"comments\":[{\"id\":1,\"isDoctorComment\":false,\"text\":\"It itches\",\"timeStamp\":\"" + hoursAgo(3) + "\"},"
                + "{\"id\":2,\"isDoctorComment\":false,\"text\":\"At night mostly\",\"timeStamp\":\"" + hoursAgo(2) + "\"},"
                + "{\"id\":3,\"isDoctorComment\":true,\"text\":\"Send a photo please\",\"timeStamp\":\"" + hoursAgo(1) + "\"}]},"
                + "{\"conversationId\":902,\"patientReaction\":\"\","
                + "\"post\":{\"id\":32,\"isDoctorPost\":true,\"mediaType\":\"IMAGE\",\"mediaUrl\":\"https://media.example/tips.jpg\","
                + "\"titleText\":\"Summer tips\",\"views\":1,\"timeStamp\":\"" + hoursAgo(50) + "\"},"
                + "\"patient\":{\"id\":0,\"name\":\"\",\"location\":\"\"},"
                + "\"doctor\":{\"id\":9,\"name\":\"Dr Mehta\",\"location\":\"Mumbai\"},\"comments\":[]}]}", FeedItems.class);
        ViewModelProviders.of(feed).get(DoctorFeedViewModel.class).doctorFeedResponseMutableLiveData.setValue(page);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = feed.requireView().findViewById(R.id.rvDoctorsFeed);
        View question = TestSupport.row(rows, 0);
        assertEquals("Asha Rao", text(question, R.id.userName));
        assertEquals("Pune \u2022 3h ago", text(question, R.id.durationDetails));
        assertEquals("Asha Rao has posted this", text(question, R.id.reactionTextVw));
        assertEquals("Rash", text(question, R.id.postTitleText));
        assertEquals(View.VISIBLE, question.findViewById(R.id.mainCommentLayout).getVisibility());
        assertEquals("View 2 more comments", text(question, R.id.viewMore));
        assertEquals(View.GONE, question.findViewById(R.id.cardViewImg).getVisibility());

        View tips = TestSupport.row(rows, 1);
        assertEquals("Dr Mehta", text(tips, R.id.userName));
        assertEquals("Mumbai \u2022 2d ago", text(tips, R.id.durationDetails));
        assertEquals(View.GONE, tips.findViewById(R.id.mainCommentLayout).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.cardViewImg).getVisibility());

        question.findViewById(R.id.llComments).performClick();
        ShadowActivity.IntentForResult conversation = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CommentListActivity.class.getName(), conversation.intent.getComponent().getClassName());
        Item opened = new Gson().fromJson(conversation.intent.getStringExtra("conversationItem"), Item.class);
        assertEquals(Long.valueOf(901), opened.getConversationId());
        assertEquals(3, opened.getComments().size());

        tips.findViewById(R.id.cardViewImg).performClick();
        Intent picture = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("https://media.example/tips.jpg", picture.getStringExtra("ImageURL"));
    }
}
