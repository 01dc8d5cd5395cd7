/*
 * Checks the two text forms that UpdatesData makes from its server time: an age line counted in
 * the largest whole unit, and a date line in the local zone with an ordinal day. The default zone
 * and locale are pinned to India and US before each test and restored after it, because the day
 * shown and the month names depend on them. update builds an instance from JSON the way Gson reads
 * a server reply. ago formats a moment a given number of milliseconds in the past in the server's
 * pattern and returns its age line.
 */
package com.midafen.cme.ui.activity.dashboard;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The age and date lines that the news feed shows under each update. */
public class UpdatesDataTest {

    /**
     * The previous defaults are saved so that restore can put them back; otherwise the pinned zone
     * and locale would carry over into other tests in the same JVM.
     */
    private TimeZone zone;
    private Locale locale;

    @Before
    public void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** An update as the server sends it. */
    private static UpdatesData update(String time) {
        // A null time gives an empty object, leaving the time field unset.
        return new Gson().fromJson(time == null ? "{}" : "{\"time\":\"" + time + "\"}", UpdatesData.class);
    }

    private static String ago(long millis) {
        // The server's pattern: UTC, with an offset such as +0000.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A negative argument gives a moment in the future.
        return update(server.format(new Date(System.currentTimeMillis() - millis))).getFormattedTime();
    }

    @Test
    public void ageIsCountedInTheLargestWholeUnit() {
        long s = 1000, m = 60 * s, h = 60 * m, d = 24 * h;
        // Both zero and a moment five minutes ahead read as 1 second ago, so the age is never zero
        // or negative.
        assertEquals("1 second ago", ago(0));
        assertEquals("1 second ago", ago(-5 * m));
        assertEquals("30 seconds ago", ago(30 * s));
        // 119 seconds is 1 minute 59 seconds; only whole minutes count, so it reads 1 minute.
        assertEquals("1 minute ago", ago(119 * s));
        assertEquals("5 minutes ago", ago(5 * m));
        assertEquals("1 hour ago", ago(h + 5 * m));
        assertEquals("23 hours ago", ago(23 * h + 59 * m));
        assertEquals("1 day ago", ago(d + h));
        // 29 days still reads in days, while 200 days already reads in months.
        assertEquals("29 days ago", ago(29 * d + h));
        assertEquals("6 months ago", ago(200 * d));
        assertEquals("1 year ago", ago(400 * d));
        assertEquals("2 years ago", ago(800 * d));
        // A missing time and a time that does not parse both give an empty string.
        assertEquals("", update(null).getFormattedTime());
        assertEquals("", update("yesterday").getFormattedTime());
    }

    @Test
    public void dateIsShownInTheLocalZoneWithAnOrdinalDay() {
        // 20:00 UTC on 2 March is 01:30 on 3 March in India
        UpdatesData late = update("2024-03-02T20:00:00.000+0000");
        // The same instant gives the day and month alone, or the full date with a Date prefix.
        assertEquals("3rd March", late.getDateString(true));
        assertEquals("Date : 03/March/2024", late.getDateString(false));

        // Day 21 takes st, while day 12 takes th rather than nd.
        assertEquals("21st January", update("2024-01-21T10:00:00.000+0530").getDateString(true));
        assertEquals("12th December", update("2023-12-12T10:00:00.000+0530").getDateString(true));
        assertEquals("", update(null).getDateString(true));
        // A date with no time part does not match the server pattern and gives an empty string.
        assertEquals("", update("2024-03-02").getDateString(false));
    }
}
