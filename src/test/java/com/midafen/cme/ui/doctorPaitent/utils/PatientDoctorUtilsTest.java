/*
 * Robolectric tests check the PatientDoctorUtils helpers: the time-ago labels, the date strip's
 * day names, when a call may be joined, slot time differences, and the video compression callback.
 * The stamp and day helpers build inputs relative to the current time, so the results do not
 * depend on the date the tests run.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs with a plain Application, so the app's own Application class is not started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatientDoctorUtilsTest {

    /** The server's time stamps, as the feed, comments and appointments carry them. */
    private static String stamp(long millisAgo) {
        // Formats now minus millisAgo in the server's pattern. A negative value gives a time in
        // the future.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                .format(new Date(System.currentTimeMillis() - millisAgo));
    }

    private static String day(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysFromToday);
        // Uses the default locale, the same as the current time the helper compares against.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** Posts and comments show how long ago they were written, in the largest whole unit. */
    @Test
    public void timeAgoUsesTheLargestWholeUnit() {
        // 150 s is 2.5 minutes, shown as 2m. 190 minutes shows as 3h, 53 hours as 2d, 400 days and
        // 3 hours as 1y, and 800 days as 2y.
        assertEquals("2m ago", PatientDoctorUtils.differenceUtils(stamp(TimeUnit.SECONDS.toMillis(150))));
        assertEquals("3h ago", PatientDoctorUtils.differenceUtils(stamp(TimeUnit.MINUTES.toMillis(190))));
        assertEquals("2d ago", PatientDoctorUtils.differenceUtils(stamp(TimeUnit.HOURS.toMillis(53))));
        assertEquals("1y ago", PatientDoctorUtils.differenceUtils(stamp(TimeUnit.HOURS.toMillis(400 * 24 + 3))));
        assertEquals("2y ago", PatientDoctorUtils.differenceUtils(stamp(TimeUnit.DAYS.toMillis(800))));
        // A stamp that cannot be parsed gives Just now instead of an error.
        assertEquals("Just now", PatientDoctorUtils.differenceUtils("not a time"));
    }

    /** The appointment date strip names the days around today and spells out the others. */
    @Test
    public void appointmentDaysReadAsTodayYesterdayTomorrowOrOrdinalDate() throws Exception {
        assertEquals("Today", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow(day(0)));
        assertEquals("Yesterday", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow(day(-1)));
        assertEquals("Tomorrow", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow(day(1)));
        // The ordinal suffixes cover st, th for the teens as in 13th, and nd.
        assertEquals("1st March", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow("2021-03-01"));
        assertEquals("13th March", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow("2021-03-13"));
        assertEquals("22nd March", PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow("2021-03-22"));
        // A date in the dd/MM/yyyy form throws ParseException. Reaching the next line fails the
        // test.
        try {
            PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow("22/03/2021");
            throw new AssertionError("a date in another form must not be read");
        } catch (ParseException expected) {
        }
    }

    /** A call can be joined from 20 minutes before the appointment on, and not before. */
    @Test
    public void callOpensTwentyMinutesBeforeTheAppointment() {
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        // True 10 minutes before the appointment and also an hour after its start. False 30
        // minutes before, and false for a text that cannot be parsed.
        assertTrue(PatientDoctorUtils.checkDateIsBeforeSpecificTime(stamp(-TimeUnit.MINUTES.toMillis(10)), format, 20));
        assertTrue(PatientDoctorUtils.checkDateIsBeforeSpecificTime(stamp(TimeUnit.HOURS.toMillis(1)), format, 20));
        assertFalse(PatientDoctorUtils.checkDateIsBeforeSpecificTime(stamp(-TimeUnit.MINUTES.toMillis(30)), format, 20));
        assertFalse(PatientDoctorUtils.checkDateIsBeforeSpecificTime("soon", format, 20));
    }

    /** Slot times compare on the 12-hour clock: positive when the second is later. */
    @Test
    public void slotTimesCompareOnTheTwelveHourClock() {
        // 10:00 AM to 11:30 AM is 90 minutes. 12:30 PM to 01:00 PM is 30 minutes, so 12 PM is
        // noon.
        assertEquals(TimeUnit.MINUTES.toMillis(90), PatientDoctorUtils.checkTimeDifference("10:00 AM", "11:30 AM"));
        assertEquals(TimeUnit.MINUTES.toMillis(30), PatientDoctorUtils.checkTimeDifference("12:30 PM", "01:00 PM"));
        assertEquals(TimeUnit.HOURS.toMillis(1), PatientDoctorUtils.checkTimeDifference("11:00 AM", "12:00 PM"));
        assertTrue(PatientDoctorUtils.checkTimeDifference("11:00 AM", "10:00 AM") < 0);
        // 12:00 AM is midnight, so 11:00 PM on the same day is later and the difference is
        // positive.
        assertTrue(PatientDoctorUtils.checkTimeDifference("12:00 AM", "11:00 PM") > 0);
        assertEquals(0, PatientDoctorUtils.checkTimeDifference("09:15 PM", "09:15 PM"));
    }

    /** A recorded video is compressed to a file that is handed to the listener. */
    @Test
    public void compressedVideoIsHandedToTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "recorded.mp4");
        // The bytes are arbitrary. The test expects the output file to contain exactly the same
        // bytes as the input.
        byte[] bytes = "not really a video, but bytes all the same".getBytes("UTF-8");
        Files.write(video.toPath(), bytes);

        AtomicReference<File> compressed = new AtomicReference<>();
        // The listener stores its file in an AtomicReference, so a call from another thread is
        // seen by the polling loop.
        PatientDoctorUtils.compressionRatioWithListener(app, video, Uri.fromFile(video), compressed::set);
        // Polls for up to 500 steps of 10 ms of real time. Each step idles the main looper so a
        // callback posted there can run.
        for (int i = 0; i < 500 && compressed.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull("the listener was never called", compressed.get());
        assertArrayEquals(bytes, Files.readAllBytes(compressed.get().toPath()));
    }
}
