/*
 * Static helpers for the doctor–patient screens. Retrofit service factories share one OkHttp setup
 * with long timeouts and token re-authentication. Date and time helpers turn server timestamps
 * into relative or friendly labels. Other helpers look up file paths for content URIs, find
 * spinner or list positions by id, and show toast or snackbar feedback. Video compression writes a
 * temporary MP4 under the public Pictures/AppMedia folder and hands it to a caller's listener on
 * the main thread. All methods are static and keep no state between calls, except showMsgSnackbar,
 * which keeps its Snackbar in an instance field so the action can dismiss it.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.tcking.giraffecompressor.GiraffeCompressor;
import com.google.android.material.snackbar.Snackbar;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.TokenAuthenticator;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientPostApiService;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.interfaces.AfterFileCompressedListener;
import com.midafen.cme.ui.doctorPaitent.model.DoctorSpeciality;
import com.midafen.cme.ui.doctorPaitent.model.Title;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.utils.RealPathUtil;
import com.midafen.cme.utils.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PatientDoctorUtils {
    private static final String TAG = PatientDoctorUtils.class.getSimpleName();
    /**
     * Holds the Snackbar so the action lambda can dismiss the same instance; each showMsgSnackbar
     * call on this object overwrites it.
     */
    Snackbar snackbar;
    private View.OnClickListener mOnClickListener;

    /**
     * Builds a new Retrofit service on every call. The system property cme.patientPostApi
     * overrides the base URL, and the default host is used otherwise; Retrofit requires the base
     * URL to end in "/".
     */
    public static DoctorPatientPostApiService initPatientApiRetro() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("cme.patientPostApi", "https://poma-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getUnsafeOkHttpClient())
                .build()
                .create(DoctorPatientPostApiService.class);
    }

    /**
     * Same construction as initPatientApiRetro, but the base URL comes from the system property
     * cme.patientUserApi and the result is the user API interface.
     */
    public static DoctorPatientUserApiService initUserApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("cme.patientUserApi", "https://puma-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getUnsafeOkHttpClient())
                .build()
                .create(DoctorPatientUserApiService.class);
    }

    /**
     * Both service factories use this client. It has 120-second connect, read and write timeouts
     * and a TokenAuthenticator bound to the application instance, which OkHttp calls when a
     * response asks for authentication. Any exception thrown while building is rethrown unchecked.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            TokenAuthenticator authenticator = new TokenAuthenticator(MidafenApplication.getInstance());
            OkHttpClient okHttpClient = builder.connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .authenticator(authenticator)
                    .build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The input must match the pattern, where Z is a numeric offset such as +0530. The current
     * time is formatted and re-parsed with the same pattern, so both values carry millisecond
     * precision. A future time makes every part negative and falls through to "Just now"; a parse
     * failure also returns "Just now".
     */
    public static String differenceUtils(String time) {
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
        Date d1;
        Date d2;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

        try {
            d1 = format.parse(time);
            d2 = format.parse(currentDateTime);

            // diff is in milliseconds; seconds, minutes and hours are remainders within the next
            // larger unit, while days is the whole-day total.
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diff30 = diff / (12 * 24 * 60 * 60 * 1000);

            System.out.print(diffDays + " days, ");
            System.out.print(diffHours + " hours, ");
            System.out.print(diffMinutes + " minutes, ");
            System.out.print(diffSeconds + " seconds.");
            System.out.print(diff30 + " months");

            // The first positive unit wins, from largest to smallest. Example: a diff of
            // 90,061,000 ms gives diffDays 1, so the result is "1d ago"; 800 days gives "2y ago".
            if (diffDays > 365) {
                int year = (int) (diffDays / 365);
                return year + "y ago";
            } else if (diffDays > 0) {
                return diffDays + "d ago";
            } else if (diffHours > 0) {
                return diffHours + "h ago";
            } else if (diffMinutes > 0) {
                return diffMinutes + "m ago";
            } else if (diffSeconds > 0) {
                return diffSeconds + "s ago ";
            } else if (diff30 > 0) {
                return diff30 + "m ago";
            } else {
                return "Just now";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Just now";
        }
    }

    /**
     * The access token is read from PreferenceManager on each call, so a refreshed token is picked
     * up by the next request built with this map.
     */
    public static HashMap<String, Object> getHeaderMap(Context context) {
        HashMap<String, Object> getHeader = new HashMap<>();
        getHeader.put("content-type", "application/json");
        getHeader.put("hk-access-token",PreferenceManager.instance(context).getAccessToken());

        return getHeader;

    }


    /**
     * Returns an empty string when the resolver gives no cursor or the cursor has no rows.
     * getColumnIndexOrThrow throws if the DATA column is absent. The finally block closes the
     * cursor on every path, including early returns and exceptions.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor == null) {
                return "";
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return "";
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * With a connection the generic error message is shown; without one the message asks the user
     * to check the internet.
     */
    public static void showErrorToast(Context mContext) {
        if (Utils.checkInternetConnection(mContext)) {
            StyleableToast.makeText(mContext, mContext.getResources().getString(R.string.some_error), R.style.ToastStyle).show();
        } else {
            StyleableToast.makeText(mContext, mContext.getResources().getString(R.string.check_internet), R.style.ToastStyle).show();
        }
    }

    /**
     * Attaches a long Snackbar to the view with id idowLayout in the given activity, styled with
     * white text on the accent colour, and then plays the default notification sound. Any failure
     * to play the sound is only logged, so the Snackbar still shows.
     */
    public void showMsgSnackbar(String msg, String actionTitle, final Activity mContext, int idowLayout) {

        // The lambda reads the snackbar field when tapped, and by then the assignment on this line
        // has completed.
        snackbar = Snackbar.make(mContext.findViewById(idowLayout), msg, Snackbar.LENGTH_LONG).setAction(actionTitle, mOnClickListener = v -> snackbar.dismiss());
        snackbar.setActionTextColor(mContext.getResources().getColor(R.color.white));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        // snackbar_text is the Material library's id for the message view inside the Snackbar.
        TextView sText = sbView.findViewById(R.id.snackbar_text);
        sText.setTextColor(Color.WHITE);
        snackbar.show();

        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mContext.getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            Log.d("Catch Exception", e.toString());
        }
    }

    /**
     * On API 26 and above, the input path is resolved from uri through RealPathUtil and the bit
     * rate is 10,000,000. Below API 26, fileName is used directly with a bit rate of 2,073,600.
     * Both paths scale by 0.3. The listener is called only from onCompleted; compression errors
     * and setup exceptions are printed, and the listener is never told.
     */
    public static void compressionRatioWithListener(Context context, File fileName, Uri uri, AfterFileCompressedListener afterFileCompressedListener) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // If getFileOutput returns null, File.createTempFile falls back to the system
                // temporary directory.
                File outFiless = File.createTempFile("output", ".mp4", getFileOutput());
                GiraffeCompressor.init(context);
                GiraffeCompressor.create("ffmpeg")
                        .input(new File(RealPathUtil.getRealPath(context, uri)))
                        .output(outFiless)
                        .bitRate(10000000)
                        .resizeFactor(0.3f)
                        .ready()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GiraffeCompressor.Result>() {
                            @Override
                            public void onCompleted() {
                                afterFileCompressedListener.onAfterCompressed(outFiless);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(GiraffeCompressor.Result result) {
                                String msg = String.format("compress completed \ntake time:%s \nout put file:%s", result.getCostTime(), result.getOutput());
                                msg += "\ninput file size:" + Formatter.formatFileSize(context, fileName.length());
                                msg += ("\nout file size:" + Formatter.formatFileSize(context, new File(result.getOutput()).length()));

                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                File outputFile = File.createTempFile("output", ".mp4", getFileOutput());
                GiraffeCompressor.init(context);
                GiraffeCompressor.create("ffmpeg")
                        .input(fileName)
                        .output(outputFile)
                        .bitRate(2073600)
                        .resizeFactor(0.3f)
                        .ready()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GiraffeCompressor.Result>() {
                            @Override
                            public void onCompleted() {
                                afterFileCompressedListener.onAfterCompressed(outputFile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(GiraffeCompressor.Result result) {
                                String msg = String.format("compress completed \ntake time:%s \nout put file:%s", result.getCostTime(), result.getOutput());
                                msg += "\ninput file size:" + Formatter.formatFileSize(context, fileName.length());
                                msg += ("\nout file size:" + Formatter.formatFileSize(context, new File(result.getOutput()).length()));

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the public Pictures/AppMedia directory, creating it first if needed, or null when
     * mkdirs fails. Callers use the result as a parent directory, not as a file.
     */
    private static File getFileOutput() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AppMedia");


        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        return new File(String.format("%s%s", mediaStorageDir.getPath(), File.separator));
    }

    /**
     * Returns null when the resolver gives no cursor; otherwise it reads the DATA column of the
     * first row. The finally block closes the cursor after the read.
     */
    public static String getPath(Context _context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = _context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String s = cursor.getString(column_index);
            return s;
        } finally {
            cursor.close();
        }
    }

    /**
     * Linear search that returns the first position whose item id equals id, casting each item by
     * classToCast. Only Title and DoctorSpeciality are matched; any other class, a null id or an
     * empty spinner gives -1.
     */
    public static int getItemIndex(Spinner spinner, Long id, Class classToCast) {
        if (id == null || spinner.getCount() == 0)
            return -1;

        int i;

        for (i = 0; i < spinner.getCount(); i++) {
            if (classToCast == Title.class) {
                if (java.util.Objects.equals(((Title) spinner.getItemAtPosition(i)).getId(), id)) {
                    return i;
                }
            } else if (classToCast == DoctorSpeciality.class) {
                if (java.util.Objects.equals(((DoctorSpeciality) spinner.getItemAtPosition(i)).getId(), id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same search over a raw list, for DoctorSpeciality and UserListData. The UserListData id is
     * wrapped with Long.valueOf before Objects.equals, so both sides are compared as Long.
     */
    public static int getItemIndexFromArrayList(ArrayList arrayList, Long id, Class classToCast) {
        if (id == null || arrayList.size() == 0)
            return -1;

        int i;
        for (i = 0; i < arrayList.size(); i++) {
            if (classToCast == DoctorSpeciality.class) {
                if (java.util.Objects.equals((((DoctorSpeciality) arrayList.get(i)).getId()), id)) {
                    return i;
                }
            } else if (classToCast == UserListData.class) {
                if (java.util.Objects.equals(Long.valueOf(((UserListData) arrayList.get(i)).getId()), id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parses "yyyy-MM-dd" in the default locale and throws ParseException for input that does not
     * match. Dates other than today, yesterday or tomorrow become an ordinal day plus the full
     * month name; for example, the 22nd of a month gives "22nd" followed by that month's name.
     * dayList is indexed by day of month, so index 0 is never used.
     */
    public static String formatToYesterdayOrTodayorTomorrow(String date) throws ParseException {
        ArrayList<String> dayList = new ArrayList<>(Arrays.asList("0th", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st"));
        Date dateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        Calendar calendar = Calendar.getInstance();
        if (dateTime != null) {
            calendar.setTime(dateTime);
        }

        Calendar today = Calendar.getInstance();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);


        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        // The year is compared along with the day of year so the same calendar day in another year
        // does not match. yesterday and tomorrow come from Calendar.add, so they roll across month
        // and year boundaries.
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else if (calendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
            return "Tomorrow";
        } else {
            DateFormat day = new SimpleDateFormat("d", Locale.getDefault());
            DateFormat durationFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
            return dateTime != null ? String.format("%s %s", dayList.get(Integer.parseInt(day.format(dateTime))), durationFormat.format(dateTime)) : date;
        }
    }

    /**
     * Returns true when the current time is at most timeInMinute minutes before the parsed time,
     * and any past time passes. Example: with 5 minutes, a time 3 minutes ahead gives -180,000 >=
     * -300,000, which is true; a time 10 minutes ahead gives false. A parse failure returns false.
     */
    public static boolean checkDateIsBeforeSpecificTime(String otpDateInString, String dateFormat, int timeInMinute) {
        Date date = new Date();
        long before = TimeUnit.MINUTES.toMillis(timeInMinute);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        boolean isTimeIsEqual = false;
        try {
            Date otpDate = simpleDateFormat.parse(otpDateInString);
            isTimeIsEqual = otpDate != null && date.getTime() - otpDate.getTime() >= -before;
        } catch (Exception ignore) {
        }
        return isTimeIsEqual;
    }

    /**
     * Builds query parameters for a paged request, with both values sent as strings.
     */
    public static Map<String, String> getParamDataForActivity(int currentPage, int pageSize) {
        Map<String, String> paramData = new HashMap<>();
        paramData.put("size", String.valueOf(pageSize));
        paramData.put("page", String.valueOf(currentPage));
        return paramData;
    }

    /**
     * Both clock times are parsed onto the same base day in the US locale with an AM/PM marker.
     * Example: "09:00 AM" to "10:30 AM" gives 5,400,000 ms. An end time past midnight gives a
     * negative result, and a parse failure returns 0.
     */
    public static long checkTimeDifference(String strStartTime, String strEndTime) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Date d1;
        Date d2;
        long difference = 0L;
        try {
            d1 = format.parse(strStartTime);
            d2 = format.parse(strEndTime);
            if (d2 != null && d1 != null) {
                difference = d2.getTime() - d1.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return difference;
    }
}
