/*
 * JUnit tests of Utils' static helpers, run under Robolectric with a plain Application. The
 * helpers covered are deep-link parsing into preferences, date and time labels, merging user
 * details, course query maps, bitrate labels, country detection, share text and the feed page
 * transform. Before each test, setUp pins the default time zone to UTC and the locale to US so
 * formatted strings are fixed, and tearDown restores both. tearDown also clears
 * MidafenApplication's static appConfigModel, which the share test sets. Each parsed link is
 * written to its own new preference file.
 */
package com.midafen.cme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.model.Login.UserDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    private Application app;
    private TimeZone timeZone;
    private Locale locale;
    /**
     * Numbers the preference files link0, link1 and so on, so every parsed link starts from empty
     * storage. Without it, the lesson "l2" stored for the chapter link would still be there when
     * the quiz link checks that the lesson is null.
     */
    private int prefFiles;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        timeZone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // In UTC, "14:05 +0000" stays 14:05 and formats as 02:05 PM; the US locale gives English
        // month names and AM/PM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
        // The static is set by the share test and would otherwise carry over into later tests.
        MidafenApplication.appConfigModel = null;
    }

    /** The preferences that SplashActivity and HomeActivity read after a link opened the app. */
    private PreferenceManager afterLink(String link) {
        PreferenceManager pref = new PreferenceManager(app, "link" + (prefFiles++));
        Utils.getDeepLinkData(link, pref);
        return pref;
    }

    @Test
    public void deepLinksStoreTheScreenToOpen() {
        // The path segments after /academics are read as slug, module, lesson and chapter.
        PreferenceManager chapter = afterLink("https://www.medlearn.example/academics/cardio/m1/l2/c3");
        assertEquals("cardio", chapter.getSlug());
        assertEquals("m1", chapter.getModule());
        assertEquals("l2", chapter.getLesson());
        assertEquals("c3", chapter.getChapter());
        assertNull(chapter.getQuizId());
        assertFalse(chapter.getIsProfileDeepLink());

        // "quiz" in the lesson slot stores 42 as the quiz id and leaves the lesson unset.
        PreferenceManager quiz = afterLink("https://www.medlearn.example/academics/cardio/m1/quiz/42");
        assertEquals("cardio", quiz.getSlug());
        assertEquals("42", quiz.getQuizId());
        assertNull(quiz.getLesson());

        assertTrue(afterLink("https://www.medlearn.example/Profile").getIsProfileDeepLink());

        PreferenceManager survey = afterLink("https://www.medlearn.example/survey/12/34");
        assertEquals("12", survey.getSurveyId());
        assertEquals("34", survey.getPollId());

        // talk/7/15 stores speciality 7 and title 15. Both getters return boxed values, so they
        // are cast to long before comparing.
        PreferenceManager talk = afterLink("https://www.medlearn.example/insight/talk/7/15");
        assertTrue(talk.isDoctorPatientDeepLink());
        assertTrue(talk.isTalkToPatientDeepLink());
        assertEquals(7L, (long) talk.getSpecialityId());
        assertEquals(15L, (long) talk.getTitleId());

        PreferenceManager conversation = afterLink("https://www.medlearn.example/insight/conversation/99");
        assertTrue(conversation.isConversationFetch());
        assertEquals(99L, (long) conversation.getConversationId());

        // The followers segment selects tab position 2, and the next segment becomes the follower
        // id.
        PreferenceManager myPosts = afterLink("https://www.medlearn.example/insight/my-posts/followers/5");
        assertTrue(myPosts.isMyPostDeepLink());
        assertEquals(2, myPosts.getMyPostDefaultTabPos());
        assertEquals(5, myPosts.getFollowerId());

        PreferenceManager article = afterLink("https://www.medlearn.example/article/123");
        assertTrue(article.isMedShotsDeepLink());
        assertEquals(123, article.getMedShotsArticleId());
        assertFalse(article.isDoctorPatientDeepLink());

        // This link sets only the verify-email flag; the upload flag checked next stays false.
        PreferenceManager verifyEmail = afterLink("https://www.medlearn.example/dashboardaction/verifyemail");
        assertTrue(verifyEmail.getIsVerifyEmailDeepLink());
        assertFalse(verifyEmail.getIsUploadMciDeepLink());
    }

    @Test
    public void datesAndTimesAsTheListsShowThem() throws Exception {
        // notification centre
        assertEquals("3rd March", Utils.getDateTimeString("2021-03-03T14:05:00.000+0000", true));
        // The same timestamp gives "3rd March" with true and "02:05 PM" with false.
        assertEquals("02:05 PM", Utils.getDateTimeString("2021-03-03T14:05:00.000+0000", false));
        // Text that cannot be parsed gives an empty string, not an exception.
        assertEquals("", Utils.getDateTimeString("yesterday", true));
        // wallet
        assertEquals("09:30 AM", Utils.getformattedTimeWallet("2021-03-21T09:30:00+0000"));
        // A date with no time part gives an empty string.
        assertEquals("", Utils.getformattedTimeWallet("2021-03-21"));
        // Today, yesterday and tomorrow are taken from the current clock so the test holds on any
        // day. The calendar steps back one day, then forward two, to reach tomorrow.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String today = day.format(calendar.getTime());
        calendar.add(Calendar.DATE, -1);
        String yesterday = day.format(calendar.getTime());
        calendar.add(Calendar.DATE, 2);
        String tomorrow = day.format(calendar.getTime());
        assertEquals("Today", Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd", today, true));
        assertEquals("Yesterday", Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd", yesterday, true));
        assertEquals("Tomorrow", Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd", tomorrow, true));
        // Dates other than those three get an ordinal day, the month and the year.
        assertEquals("22nd March, 2021", Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd", "2021-03-22", true));
        assertEquals("1st March, 2021", Utils.formatToYesterdayOrTodayorTomorrowForWallet(
                "yyyy-MM-dd'T'HH:mm:ssZ", "2021-03-01T10:00:00+0000", false));
    }

    @Test
    public void userDetailsKeepWhatAReplyLeavesOut() {
        PreferenceManager pref = new PreferenceManager(app, NetworkConstants.USER_PREF_FILE);
        pref.setUserEmail("old@example.com");
        pref.setMobileNumber("9876543210");
        pref.setEmailVerified(true);

        // The reply carries no email and an empty mobile, and the certificate URL has spaces
        // around it.
        UserDetails reply = new Gson().fromJson("{\"id\":7,\"name\":\"Asha\",\"lastName\":\"Rao\",\"mobile\":\"\","
                + "\"isRegistrationVerified\":true,\"registrationId\":\"MCI-7\","
                + "\"registrationCertificate\":\" https://files.example/cert.pdf \"}", UserDetails.class);
        Utils.setUserDetails(pref, reply);

        assertEquals("7", pref.getUserId());
        assertEquals("Asha", pref.getUserName());
        assertEquals("Rao", pref.getLastName());
        // The stored email and mobile survive because the reply left them out or empty.
        assertEquals("old@example.com", pref.getUserEmail());
        assertEquals("9876543210", pref.getMobileNumber());
        // The reply carried no email-verified flag, so the stored true is kept.
        assertTrue(pref.getEmailVerified());
        assertTrue(pref.isRegVerified());
        assertEquals("MCI-7", pref.getRegNo());
        // The spaces around the certificate URL are trimmed away.
        assertEquals("https://files.example/cert.pdf", pref.getRegCertificate());
    }

    @Test
    public void courseQueryLeavesOutUnsetValues() {
        // A slug with module 0 gives only courseSlug; an empty slug with module 5 gives only
        // moduleId, stored as a Long. A null slug with 0 gives an empty map, so null, "" and 0 all
        // count as unset.
        HashMap<String, Object> bySlug = Utils.getQueryParamCME("cardio", 0L);
        assertEquals(1, bySlug.size());
        assertEquals("cardio", bySlug.get("courseSlug"));
        HashMap<String, Object> byModule = Utils.getQueryParamCME("", 5L);
        assertEquals(1, byModule.size());
        assertEquals(5L, byModule.get("moduleId"));
        assertTrue(Utils.getQueryParamCME(null, 0L).isEmpty());
    }

    @Test
    public void videoQualityBitrateLabels() {
        // Each step divides by 1024 and prints two decimals, so 1536 gives 1536 / 1024 = 1.50
        // kbps; the unit wording differs from step to step.
        assertEquals("500.00 bytes per second", Utils.formatFileSize(500));
        assertEquals("1.50 kbps", Utils.formatFileSize(1536));
        assertEquals("3.00 mbps", Utils.formatFileSize(3L * 1024 * 1024));
        assertEquals("2.00 GB per second", Utils.formatFileSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void loginCountryComesFromSimThenNetworkThenLocale() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimCountryIso("in");
        telephony.setNetworkCountryIso("us");
        // The SIM country wins over the network's and is upper-cased, so "in" gives "IN". With the
        // SIM value cleared, the network's "us" is used.
        assertEquals("IN", Utils.getDeviceCountryCode(app));
        telephony.setSimCountryIso("");
        assertEquals("US", Utils.getDeviceCountryCode(app));
        telephony.setNetworkCountryIso("");
        // The expected value is the country of the configuration's first locale, upper-cased, so
        // the check holds whatever locale the test runs in.
        assertEquals(app.getResources().getConfiguration().getLocales().get(0).getCountry().toUpperCase(),
                Utils.getDeviceCountryCode(app));
    }

    @Test
    public void sharedChapterTextNamesTheCertifierOnlyWhenThereIsOne() {
        // Fills the static config that shareChapter reads with whatever config JSON the user
        // preference file holds.
        MidafenApplication.appConfigModel = new Gson().fromJson(
                new PreferenceManager(app, NetworkConstants.USER_PREF_FILE).getAppConfig(), AppConfigModel.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Utils.shareChapter(activity, "Asha", "Heart failure", "Dr. Mehta", "IMA", "https://share.example/c/1");
        String text = sharedText(activity);
        assertTrue(text, text.startsWith("Dr. Asha invites you to access free Online CME on Heart failure by Dr. Mehta"));
        assertTrue(text, text.contains("Earn Certification from IMA"));
        assertTrue(text, text.endsWith("Start Now: https://share.example/c/1"));
        // No "$" may remain anywhere in the built text.
        assertFalse(text, text.contains("$"));

        // The certifier name "Certifiers" is treated as none, so the certification sentence is
        // left out.
        Utils.shareChapter(activity, "Asha", "Heart failure", "Dr. Mehta", "Certifiers", "https://share.example/c/1");
        text = sharedText(activity);
        assertFalse(text, text.contains("Certification"));
        assertTrue(text, text.endsWith("Start Now: https://share.example/c/1"));
    }

    private static String sharedText(Activity activity) {
        // shareChapter starts a chooser that wraps an ACTION_SEND intent; the text is read from
        // the inner intent. getNextStartedActivity removes the intent it returns, so each call
        // reads the next share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void feedPagesFadeAndShrinkAsTheyEnter() {
        View page = new View(app);
        // A 200 by 400 layout gives the page a width for the transform to use.
        page.layout(0, 0, 200, 400);
        Utils.depthTrans(page, 0.5f);
        // At position 0.5 the alpha is 1 − 0.5. The translation is −200 × 0.5 = −100, and the
        // scale shrinks to 0.875.
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        assertEquals(0.875f, page.getScaleX(), 0.001f);
        // A page at a negative position is left as it is: fully opaque, unshifted and full size.
        Utils.depthTrans(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        assertEquals(0f, page.getTranslationX(), 0.001f);
        assertEquals(1f, page.getScaleY(), 0.001f);
        // Past position 1 the page is fully transparent.
        Utils.depthTrans(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }
}
