/*
 * Static helpers for an Android app. They build the Retrofit ApiService on an OkHttp client with
 * long timeouts and a token authenticator. They copy login details, remote config and deep-link
 * targets into PreferenceManager, show dialogs, toasts and keyboard changes, send Flurry and
 * WebEngage events, and format dates, sizes and device strings. Deep links take the longest path:
 * getDeepLinkData splits the link text and, with setPrefQuery, only records flags, slugs and ids
 * in PreferenceManager for other screens to read later. Most methods share no state beyond
 * PreferenceManager and the application's static fields. Several swallow exceptions, so preference
 * writes made before a failure stay in place.
 */
package com.midafen.cme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flurry.android.FlurryAgent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.constants.FlavourConstants;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.model.notification.Stats;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.services.TokenAuthenticator;
import com.webengage.sdk.android.Analytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils {

    public static final long CLICK_TIME_INTERVAL = 1000;

    /**
     * Request code sent with the storage permission request, so the fragment can match the result
     * in its permission callback.
     */
    private static final int PERMISSION_REQUEST_CODE_READ_WRITE = 101;

    /**
     * Builds a new Retrofit instance on every call instead of caching one. It uses the base URL
     * constant, a Gson converter for JSON bodies, and the client from getUnsafeOkHttpClient, so
     * every ApiService shares its timeouts and authenticator.
     */
    public static ApiService initializeRetro() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getUnsafeOkHttpClient());
        Retrofit retrofit = builder.build();
        return retrofit.create(ApiService.class);

    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so the method does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes the view whose window token is used. Any failure, for example a null view, is printed
     * and ignored.
     */
    public static void hideKeyboard(Activity activity, View view) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. Any
     * exception, such as a null ConnectivityManager, gives false.
     */
    public static boolean checkInternetConnection(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both storage permissions must be granted for true. Otherwise the request goes through the
     * fragment, so the answer arrives in that fragment's permission callback with code 101. The
     * method returns false at once, and the caller must retry after that callback.
     */
    public static boolean checkWritePermission(Activity context, Fragment fragment) {
        int wResult = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int rResult = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (wResult == PackageManager.PERMISSION_GRANTED && rResult == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            fragment.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_READ_WRITE);
            return false;
        }
    }

    public static void shareScreen(Context context, View v) {
        View rootView = v.getRootView();
        // The drawing cache must be on while the bitmap is copied. createBitmap makes a copy, so
        // the cache can be turned off right after without losing the image.
        rootView.setDrawingCacheEnabled(true);
        Bitmap b1 = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
        File myDir = new File(root);
        if (!myDir.exists()) {
            // Creates the Screenshots folder and its parents on first use.
            myDir.mkdirs();
        }
        // The same file name is used each time, so every share overwrites the previous screenshot.
        File imageFile = new File(root, "Midafen.jpg");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            b1.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            // If writing the image fails, nothing is shared.
            return;
        }

        // share image ******************************************************/

        // Other apps get the picture through the app's FileProvider; a file URI would throw on
        // Android 7 and later.
        Uri screenshotUri = FileProvider.getUriForFile(context, "com.midafen.cme.fileprovider", imageFile);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "Midafen - Medical Updates");
        share.putExtra(Intent.EXTRA_TEXT, "Midafen - Everyday Medical Updates. Download now - https://download.example/app");
        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app can handle the share, the exception is ignored and nothing is shown to
            // the user.
            context.startActivity(Intent.createChooser(share, "Share Screenshot"));
        } catch (ActivityNotFoundException ex) {

        }
    }

    public static void sendSwipeRequest(Context context, String accessToken, String notificationId) {
        // Builds a Stats object from the access token, the notification id and the getDeviceInfo2
        // string.
        new Stats(accessToken, notificationId, getDeviceInfo2());
    }

    public static String getDeviceInfo2() {
        // Produces a string of the form feedapp-Android-<manufacturer>
        // <model>-<release>(<sdk>)-<app version>, keeping the manufacturer and model in their
        // original case.
        return String.format("feedapp-Android-%s %s-%s(%s)-%s",
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
                String.valueOf(Build.VERSION.SDK_INT),
                "3.2.6");
    }

    public static void setUserDetails(PreferenceManager prefs, UserDetails userDetails) {
        // Id, email, both verified flags and mobile are written only when present, so a partial
        // response keeps the stored values. Name, last name, picture and registration fields are
        // always written, even when null. An exception stops the remaining writes silently.
        try {
            if (userDetails.getId() != null) {
                prefs.setUserId(String.valueOf(userDetails.getId()));
            }
            prefs.setUserName(userDetails.getName());
            prefs.setLastName(userDetails.getLastName());

            if (!TextUtils.isEmpty(userDetails.getEmail())) {
                prefs.setUserEmail(userDetails.getEmail());
            }

            if (userDetails.getEmailVerified() != null) {
                prefs.setEmailVerified(userDetails.getEmailVerified());
            }
            if (userDetails.getPhoneVerified() != null) {
                prefs.setPhoneVerified(userDetails.getPhoneVerified());
            }

            if (!TextUtils.isEmpty(userDetails.getMobile())) {
                prefs.setMobileNumber(userDetails.getMobile());
            }

            prefs.setProfilePic(userDetails.getProfilePic());
            prefs.setRegNo(userDetails.getRegistrationId());
            prefs.setIsRegVerified(userDetails.getIsRegistrationVerified());
            prefs.setRegCertificate(userDetails.getRegistrationCertificate());
        } catch (Exception e) {
        }
    }

    public static void showPermissionDialog(Context activity, String msg) {
        // The Settings button opens this app's own details screen, built from a package: URI of
        // the app's package name, so the user can grant the denied permission there.
        new AlertDialog.Builder(activity, R.style.AlertDialog).setTitle(activity.getString(R.string.permission_denied_txt)).setMessage(msg).setPositiveButton(activity.getString(R.string.setting), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            dialog.dismiss();
        }).setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).create().show();
    }


    public static void showAlertDialog(Context context, String title, String body) {
        // Not cancelable, so a back press or an outside tap does not close it; only OK does.
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialog);
        alert.setTitle(title);
        alert.setMessage(body);
        alert.setCancelable(false);
        alert.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
        alert.create().show();
    }

    /**
     * Same as the titled overload, but shows no title.
     */
    public static void showAlertDialog(Context context, String body) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialog);
        alert.setMessage(body);
        alert.setCancelable(false);
        alert.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
        alert.create().show();
    }

    public static void scaleImage(File file) {
        // Integer division by 1048576 gives whole megabytes, so a 2.5 MB file gives 2 and anything
        // under 1 MB gives 0, which turns off down-sampling.
        Long imageSizeFromCamera = file.length() / 1048576;
        Bitmap mBitmap1 = decodeImageFromFiles(file.getAbsolutePath(), imageSizeFromCamera);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 80 into memory, then overwrites the original file. If the
        // file cannot be decoded, the bitmap is null and this call throws before the file is
        // touched.
        mBitmap1.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

        FileOutputStream fo;
        try {
            fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first decode sets inJustDecodeBounds, so it reads only the width and height and
     * allocates no pixels.
     */
    private static Bitmap decodeImageFromFiles(String path, long imageSizeFromGallery) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        int scaleFactor = 1;
        if (imageSizeFromGallery > 0) {
            // The target size is the full size divided by the whole-megabyte count, so larger
            // files aim for a smaller image.
            int width_tmp = (int) (options.outWidth / imageSizeFromGallery);
            int height_tmp = (int) (options.outHeight / imageSizeFromGallery);
            int scale = 1;
            while (true) {
                // Doubles the scale while halving once more still stays at or above the target.
                // For a 4000x3000 image of 3 MB the targets are 1333x1000. Scale 1 halves to
                // 2000x1500, which passes. Scale 2 would halve to 1000, which is below 1333, so
                // the loop stops at 2. For a 1 MB file the targets equal the full size, so the
                // loop stops at scale 1.
                if ((options.outWidth / scale / 2 < width_tmp) || (options.outHeight / scale / 2 < height_tmp)) {
                    break;
                }
                scale *= 2;
            }
            scaleFactor = scale;
        }

        // Decode bitmap with inSampleSize set
        options = new BitmapFactory.Options();
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeFile(path, options);
    }


    public static boolean isNullOrWhiteSpace(String txt) {
        // Null, empty and all-whitespace strings all count as blank.
        return txt == null || txt.trim().isEmpty();
    }

    public static String getDeviceInfo() {
        // Produces ANDROID--CME--91--<app version>--MANUFACTURER MODEL--<release>(<sdk>), with the
        // manufacturer and model in upper case, unlike getDeviceInfo2.
        return String.format("ANDROID--CME--%s--%s--%s %s--%s(%s)", String.valueOf(91), "3.2.6",
                android.os.Build.MANUFACTURER.toUpperCase(),
                Build.MODEL.toUpperCase(),
                Build.VERSION.RELEASE,
                String.valueOf(Build.VERSION.SDK_INT)
        );

    }

    public static void getDeepLinkData(String data, PreferenceManager preferenceManager) {
        try {
            // The sections below are mostly independent ifs, not one chain, so a single link can
            // set several preferences. An exception anywhere jumps to the outer catch, so later
            // sections are skipped while earlier writes remain.
            if (!TextUtils.isEmpty(data)) {
                // The profile check ignores case and wins over academics. The academics check
                // below is case-sensitive.
                if (data.toLowerCase().contains("profile")) {
                    preferenceManager.setIsProfileDeepLink(true);
                } else if (data.contains("academics") && data.contains("/")) {
                    // The +1 skips the slash after academics. For academics/cardio/m1/l2/c3 the
                    // rest is cardio/m1/l2/c3, giving slug cardio, module m1, lesson l2 and
                    // chapter c3.
                    String academicsPath = data.substring(data.indexOf("academics") + "academics".length() + 1);
                    String[] lessonData = academicsPath.split("/");
                    if (lessonData.length > 0) {
                        preferenceManager.setSlug(lessonData[0]);
                    }
                    if (lessonData.length > 1) {
                        preferenceManager.setModule(lessonData[1]);
                    }
                    if (lessonData.length > 2) {
                        // A third segment that contains quiz is not a lesson. For
                        // academics/cardio/m1/quiz/7 no lesson is stored, and the block below
                        // stores quiz id 7.
                        if (!TextUtils.isEmpty(lessonData[2]) && !lessonData[2].toLowerCase().contains("quiz")) {
                            preferenceManager.setLesson(lessonData[2]);
                        }
                    }
                    if (lessonData.length > 3) {
                        if (!TextUtils.isEmpty(lessonData[2]) && lessonData[2].toLowerCase().contains("quiz")) {
                            preferenceManager.setQuizId(lessonData[3]);
                        } else {
                            // Without a quiz segment the lesson is stored again here, together
                            // with the chapter from the fourth segment.
                            preferenceManager.setLesson(lessonData[2]);
                            preferenceManager.setChapter(lessonData[3]);
                        }
                    }
                }

                // Handle survey deeplink; a reward link (survey/reward/<id>) is left to the branch below
                if (data.contains("survey") && data.contains("/") && !data.contains("survey/reward")) {
                    // The +1 skips the slash after survey. For survey/12/34 the survey id is 12
                    // and the poll id is 34.
                    String surveyPath = data.substring(data.indexOf("survey") + "survey".length() + 1);
                    String[] surveyData = surveyPath.split("/");
                    if (surveyData.length > 0) {
                        preferenceManager.setSurveyId(surveyData[0]);
                    }
                    if (surveyData.length > 1) {
                        preferenceManager.setPollId(surveyData[1]);
                    }

                } else if (data.toLowerCase().contains("survey/reward")) {
                    // Handle reward screen
                    String rewardPath = data.substring(data.toLowerCase().indexOf("survey/reward") + "survey/reward".length());
                    String[] rewardData = rewardPath.split("/");
                    preferenceManager.setRewardId(rewardData[1]);
                }

                // Handle Doctor Patient Insights

                if (data.contains("insight")) {
                    // Any link containing insight sets this flag, even when none of the sub-paths
                    // below match.
                    preferenceManager.setIsDoctorPatientDeepLink(true);
                    if (data.contains("insight/unreplied")) {
                        preferenceManager.setShowUnrepliedPost(true);
                    } else if (data.contains("insight/conversation/")) {
                        // insight/conversation/<postID>
                        setPrefQuery(preferenceManager, data, "insight/conversation/");
                    }else if (data.contains("insight/talk/")) {
                        // insight/talk/<specialityID>/<titleID>
                        setPrefQuery(preferenceManager, data, "insight/talk/");
                    }else if (data.contains("insight/record/")) {
                        // insight/record/<specialityID>/<titleID>
                        setPrefQuery(preferenceManager, data, "insight/record/");
                    }else if (data.contains("insight/my-posts/")) {
                        // insight/my-posts/<tab>/<followerID>
                        preferenceManager.setIsMyPostDeepLink(true);
                        setPrefQuery(preferenceManager, data, "insight/my-posts/");
                    } else if (data.contains("schedule")) {
                        // Checked only when no earlier insight sub-path matched.
                        preferenceManager.setIsScheduleDeepLink(true);
                    }

                }

                // Handle MedShots
                if (data.contains("article") && data.contains("/")) {
                    // .../article/<articleID>
                    preferenceManager.setIsMedShotsDeepLink(true);

                    // The rest keeps its leading slash, so for article/99 it splits into an empty
                    // string and 99, and index 1 is the article id. A non-numeric id stores 0
                    // instead.
                    String articlePath = data.substring(data.indexOf("article") + "article".length());
                    String[] shotsData = articlePath.split("/");
                    if (shotsData.length > 1) {
                        try {
                            preferenceManager.setMedShotArticleId(Integer.parseInt(shotsData[1]));
                        } catch (Exception ex) {
                            preferenceManager.setMedShotArticleId(0);
                        }
                    }
                }
                // The upload check comes first, so a link containing both actions sets only the
                // upload flag.
                if (data.contains("dashboardaction/uploadmci")) {
                    // dashboardaction/uploadmci
                    preferenceManager.setIsUploadMciDeepLink(true);
                } else if (data.contains("dashboardaction/verifyemail")) {
                    preferenceManager.setIsVerifyEmailDeepLink(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the text after the first occurrence of startFrom and splits it on slashes. Callers
     * pass lower-case literals, so the equalsIgnoreCase checks pick the branch by prefix. Because
     * split drops trailing empty strings but keeps a single empty one, nothing after the prefix
     * yields one empty segment.
     */
    private static void setPrefQuery(PreferenceManager preferenceManager, String data, String startFrom) {
        int startIndex = startFrom.length();
        data = data.substring(data.indexOf(startFrom) + startIndex);
        String[] queryArray = data.split("/");
        // A conversation needs one segment. For insight/conversation/abc the conversation id is
        // abc and the fetch flag is set.
        if ("insight/conversation/".equalsIgnoreCase(startFrom) && queryArray.length > 0) {
            preferenceManager.setIsConversationFetch(true);
            preferenceManager.setConversationId(queryArray[0]);
        } else if ("insight/talk/".equalsIgnoreCase(startFrom) && queryArray.length > 1) {
            preferenceManager.setIsTalkToPatientDeepLink(true);
            preferenceManager.setSpecialityId(queryArray[0]);
            preferenceManager.setTitleId(queryArray[1]);
        } else if ("insight/record/".equalsIgnoreCase(startFrom) && queryArray.length > 1) {
            preferenceManager.setIsDirectRecordDeepLink(true);
            preferenceManager.setSpecialityId(queryArray[0]);
            preferenceManager.setTitleId(queryArray[1]);
        } else if ("insight/my-posts/".equalsIgnoreCase(startFrom) && queryArray.length > 0) {
            // The first segment is the default tab. The optional second segment is the follower
            // id, and a non-numeric value stores 0.
            preferenceManager.setMyPostDefaultTab(queryArray[0]);
            if (queryArray.length > 1) {
                try {
                    preferenceManager.setFollowerId(Integer.parseInt(queryArray[1]));
                } catch (Exception ex) {
                    preferenceManager.setFollowerId(0);
                }
            }
        }
    }

    public static void updatePreferences(PreferenceManager preferences, FirebaseRemoteConfig firebaseRemoteConfig) {

        // Empty remote values do not overwrite configuration stored by earlier runs.
        String appConfig = firebaseRemoteConfig.getString(FlavourConstants.GET_APP_CONFIG);
        String flavourConfig = firebaseRemoteConfig.getString(FlavourConstants.GET_FLAVOUR_CONFIG);

        if (!TextUtils.isEmpty(appConfig)) {
            preferences.setAppConfig(firebaseRemoteConfig.getString(FlavourConstants.GET_APP_CONFIG));
        }
        if (!TextUtils.isEmpty(flavourConfig)) {
            preferences.setFlavourConfig(firebaseRemoteConfig.getString(FlavourConstants.GET_FLAVOUR_CONFIG));
        }

    }

    /**
     * The analytics event is sent first, in its own try, so an analytics failure does not stop the
     * dialog from showing.
     */
    public static void call(Context context, String phoneNumber, String className,
                            PreferenceManager mPref, CallDialogDismissListener callDialogDismissListener) {
        try {
            HashMap<String, Object> attributeMap = new HashMap<>();
            attributeMap.put("USER_ID", mPref.getUserId());
            attributeMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
            attributeMap.put("OPENINGFROMCLASS", className);
            webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_HELP", attributeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                .setTitle(context.getString(R.string.call))
                .setMessage("Are you sure you want to call " + phoneNumber + "?")
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    // Checks for a dialer first, because starting an intent no app can handle
                    // would throw.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        showToast("No suitable app found to perform the action!", context);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(context.getString(R.string.no), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();

        alertDialog.show();

        // Set after show(), but the dialog is dismissed only later, by either button or by a back
        // press, so the listener still runs in each case. A null listener is skipped.
        alertDialog.setOnDismissListener(dialogInterface -> {
            if (callDialogDismissListener != null) {
                callDialogDismissListener.onCallDialogDismissed();
            }
        });
    }

    /**
     * Callback for screens that must react once the call confirmation dialog closes, whichever way
     * it closed.
     */
    public interface CallDialogDismissListener {

        void onCallDialogDismissed();

    }

    public static void showToast(String message, Context context) {
        // Shows a short toast styled with ToastStyle through StyleableToast instead of a plain
        // Toast.
        StyleableToast.makeText(context, message, Toast.LENGTH_SHORT, R.style.ToastStyle).show();
    }

    public static void webEngageAnalytics(Analytics analytics, String eventName, Map<String, Object> attribute) {
        // Passes the event straight through. A null analytics object throws here, which is why
        // callers wrap this call in try blocks.
        analytics.track(eventName, attribute);
    }

    /**
     * Only a non-empty mobile number and ids above zero are added, so the shorter overloads that
     * pass 0 leave those keys out. For courseId 12 with every other id 0, the event carries
     * MOBILE_NUMBER and COURSE_ID=12 only.
     */
    public static void defaultFlurryEvent(String event, String mobNo, int courseId, int moduleId, int chapterId, int quizId) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mobNo))
            params.put("MOBILE_NUMBER", mobNo);
        if (courseId > 0)
            params.put("COURSE_ID", String.valueOf(courseId));
        if (moduleId > 0)
            params.put("MODULE_ID", String.valueOf(moduleId));
        if (chapterId > 0)
            params.put("CHAPTER_ID", String.valueOf(chapterId));
        if (quizId > 0)
            params.put("QUIZ_ID", String.valueOf(quizId));
        FlurryAgent.logEvent(event, params);
    }

    /**
     * Each shorter overload fills the next missing id with 0, which the six-argument version
     * leaves out of the event.
     */
    public static void defaultFlurryEvent(String event, String mobNo, int courseId, int moduleId, int chapterId) {
        defaultFlurryEvent(event, mobNo, courseId, moduleId, chapterId, 0);
    }

    public static void defaultFlurryEvent(String event, String mobNo, int courseId, int moduleId) {
        defaultFlurryEvent(event, mobNo, courseId, moduleId, 0);
    }

    public static void defaultFlurryEvent(String event, String mobNo, int courseId) {
        defaultFlurryEvent(event, mobNo, courseId, 0, 0);
    }

    public static void defaultFlurryEvent(String event, String mobNo) {
        defaultFlurryEvent(event, mobNo, 0, 0, 0);
    }

    /**
     * Puts both keys in every time. String.valueOf turns a null otp into the text null.
     */
    public static void defaultFlurryEvent(String event, String mobNo, String otp) {
        Map<String, String> params = new HashMap<>();
        params.put("MOBILE_NUMBER", mobNo);
        params.put("OTP", String.valueOf(otp));
        FlurryAgent.logEvent(event, params);
    }

    /**
     * The course id is sent under the key CME_ID, and both strings go in even when null.
     */
    public static void defaultFlurryEvent(String event, String userID, String mobileNum, int courseID) {
        Map<String, String> params = new HashMap<>();
        params.put("MOBILE_NUMBER", mobileNum);
        params.put("USER_ID", userID);
        params.put("CME_ID", String.valueOf(courseID));
        FlurryAgent.logEvent(event, params);
    }

    public static void openSmooch(Context context, PreferenceManager pref, String openingName) {
        // Logs the Flurry event and the WebEngage event before opening the chat screen. A
        // WebEngage failure is printed and does not stop the chat from opening.
        defaultFlurryEvent("HELP_CHAT_CLK", pref.getMobileNumber());
        try {
            HashMap<String, Object> attributeMap = new HashMap<>();
            attributeMap.put("USER_ID", pref.getUserId());
            attributeMap.put("MOBILE_NUMBER", pref.getMobileNumber());
            attributeMap.put("OPENINGFROMCLASS", openingName);
            webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CHAT", attributeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startChatActivity(context, pref);
    }

    /**
     * A certifier of "certifiers" or "Midafen," (ignoring case) selects the body without a
     * certifier. Otherwise $Certifier$ is filled first and the other placeholders after. A null
     * certifier throws, and the app config model must already be loaded.
     */
    public static void shareChapter(Context context, String name, String chapName, String subTopName, String certifier, String URL) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String body = certifier.equalsIgnoreCase("certifiers") || certifier.equalsIgnoreCase("Midafen,") ?
                MidafenApplication.appConfigModel.getShareChapterBodyWithoutCertifier() :
                MidafenApplication.appConfigModel.getShareChapterBody().replace("$Certifier$", certifier);

        sendIntent.putExtra(Intent.EXTRA_TEXT, body
                .replace("$DOCTOR_NAME$", name).replace("$Chapter_name$",
                        chapName).replace("$Expert_Name$", subTopName).replace("$Chapter_Link$", URL));
        context.startActivity(Intent.createChooser(sendIntent, "Share..."));
    }

    /**
     * Page transformer math. Pages to the left are fully shown at normal size. For a page to the
     * right, translation cancels the pager's own slide so the page fades and shrinks in place. At
     * position 0.5 the alpha is 0.5, translationX is minus half the width, and scale is 0.75 + 0.5
     * * 0.25 = 0.875. Pages more than one width away are hidden.
     */
    public static void depthTrans(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0f);
        } else if (position <= 0) { // [-1,0]
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) { // (0,1]
            page.setAlpha(1 - position);
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            page.setAlpha(0f);
        }
    }


    public static void transformImage(Context context, ImageView imageView, String URL) {
        // Center-crop runs before rounding, so the 56-pixel corners are cut on the final cropped
        // shape and not on the source image.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(56));

        Glide.with(context)
                .load(URL)
                .apply(requestOptions)
                .into(imageView);

    }


    /**
     * Timeouts are 120 seconds for connect, read and write. OkHttp calls the authenticator when a
     * response asks for authentication, which lets TokenAuthenticator retry with new credentials.
     * Any setup failure is rethrown unchecked.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TokenAuthenticator authenticator = new TokenAuthenticator(MidafenApplication.getInstance());
            return builder
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .authenticator(authenticator)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returned already started, so it can be set as a placeholder and spin at once. It cycles
     * through four colors with a 5-unit stroke and a 50-unit radius.
     */
    public static CircularProgressDrawable getCircularProgress(ImageView imageView) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
        circularProgressDrawable.setColorSchemeColors(Color.BLACK, Color.WHITE, Color.BLUE, Color.GREEN);
        circularProgressDrawable.setStrokeWidth(5f);

        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    /**
     * Reads the access token from PreferenceManager on every call, so a refreshed token is picked
     * up without rebuilding anything.
     */
    public static HashMap<String, Object> getHeaderMap(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content-type", "application/json");
        map.put("hk-access-token", PreferenceManager.instance(context).getAccessToken());
        return map;
    }

    /**
     * Sends the same content type as getHeaderMap, but with a fixed token string instead of the
     * stored one.
     */
    public static HashMap<String, Object> getAccessHeaderMap(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content-type", "application/json");
        PreferenceManager.instance(context);
        map.put("hk-access-token", "YOUR_HK_ACCESS_TOKEN");
        return map;
    }

    /**
     * A null or empty slug and a module id of 0 are left out, so the map can be empty.
     */
    public static HashMap<String, Object> getQueryParamCME(String courseslug, long moduleId) {
        HashMap<String, Object> map = new HashMap<>();
        if (courseslug != null && !TextUtils.isEmpty(courseslug)) {
            map.put("courseSlug", courseslug);
        }
        if (moduleId != 0) {
            map.put("moduleId", moduleId);
        }
        return map;
    }

    /**
     * Name and email are read inside a try. If reading fails, the chat still opens without visitor
     * details.
     */
    private static void startChatActivity(Context context, PreferenceManager mPref) {
        Intent intent = new Intent(context, ChatWindowActivity.class);
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        try {
            intent.putExtra("KEY_VISITOR_NAME", mPref.getUserName());
            intent.putExtra("KEY_VISITOR_EMAIL", mPref.getUserEmail());
        } catch (Exception e) { }
        context.startActivity(intent);
    }

    /**
     * Walks back from the end past whitespace. For "ab  " the index stops at 1, giving
     * subSequence(0, 2) = "ab". All-whitespace input ends at -1 and gives "". Null gives "".
     */
    public static CharSequence trimTrailingWhitespace(CharSequence charSequence) {
        if (charSequence == null)
            return "";
        int length = charSequence.length();
        while (--length >= 0 && Character.isWhitespace(charSequence.charAt(length))) {
        }
        return charSequence.subSequence(0, length + 1);
    }

    public static CharSequence noTrailingwhiteLines(CharSequence text) {
        // Removes every newline, including ones in the middle, not only trailing lines. Null text
        // throws.
        String tranWs = text.toString().replaceAll("\n", "");
        return tranWs;
    }

    public static String getDateTimeString(String toDate, boolean isDate) {
        // Ordinal suffixes indexed by day of month. Index 0 is never used, because days run from 1
        // to 31.
        List<String> day = Arrays.asList("0th", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th",
                "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th",
                "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st");
        String dateFormat = "";
        // Expects milliseconds and a numeric zone offset. The parsed instant is then shown in the
        // device time zone, so the day and time can differ from the ones in the input.
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        formatter3.setTimeZone(TimeZone.getDefault());
        try {
            Date date = formatter3.parse(toDate);
            DateFormat newFormat = new SimpleDateFormat("dd/MMMM/yyyy HH:mm", Locale.getDefault());
            DateFormat newFormatDay = new SimpleDateFormat("d", Locale.getDefault());
            DateFormat newFormatMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
            DateFormat newFormatTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // Day 22 gives "22nd", so isDate returns text such as "22nd" followed by the month
            // name.
            String s = day.get(Integer.parseInt(newFormatDay.format(date)));
            String date2 = newFormatMonth.format(date);
            String time2 = newFormat.format(date);
            String time3 = newFormatTime.format(date);
            if (isDate) {
                dateFormat = String.format("%s %s", s, date2);
            } else {
                dateFormat = time3;
            }

        } catch (Exception e) {


        }
        // Any parse failure leaves the empty string, so callers get "" and never an exception.
        return dateFormat;
    }

    /**
     * Unlike the other date helpers, this one throws ParseException when todayText does not match
     * the given pattern. origCal and dateCal are one Calendar object, so both names hold the
     * parsed date.
     */
    public static String formatToYesterdayOrTodayorTomorrowForWallet(String dateFormatToBeConverted, String todayText, boolean appendTodayandYesterdaystring) throws ParseException {
        String date = todayText;
        ArrayList<String> day = new ArrayList<>(Arrays.asList("0th", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th",
                "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th",
                "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st"));
        SimpleDateFormat originalFormat = new SimpleDateFormat(dateFormatToBeConverted, Locale.getDefault());

        Date origDate = originalFormat.parse(todayText);
        Calendar origCal = Calendar.getInstance();
        Calendar dateCal = origCal;
        if (origDate != null) {
            dateCal.setTime(origDate);
        }

        if (appendTodayandYesterdaystring) {

            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, +1);

            // Compares year and day of year against today, yesterday and tomorrow, all in the
            // device time zone. Only the first match is returned.
            if (origCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && origCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return "Today";
            } else if (origCal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                    && origCal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                return "Yesterday";
            } else if (origCal.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                    && origCal.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                return "Tomorrow";
            } else {
                DateFormat newFormatMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
                int dayOfMonth = dateCal.get(Calendar.DAY_OF_MONTH);
                if (origDate != null) {
                    // Other days become ordinal, month and year. Day 3 gives "3rd", then the month
                    // name, a comma and the year.
                    date = String.format("%s %s, %s", day.get(dayOfMonth), newFormatMonth.format(origDate),
                            String.valueOf(dateCal.get(Calendar.YEAR)));
                }
            }
        } else {
            DateFormat newFormatMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
            int dayOfMonth = dateCal.get(Calendar.DAY_OF_MONTH);
            if (origDate != null) {
                date = String.format("%s %s, %s", day.get(dayOfMonth), newFormatMonth.format(origDate),
                        String.valueOf(dateCal.get(Calendar.YEAR)));
            }
        }
        return date;
    }


    public static String getformattedTimeWallet(String todayText) {
        String time = "";
        // Like getDateTimeString but without milliseconds. Parse failures return "", and success
        // gives the device-time-zone time as "hh:mm a".
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        originalFormat.setTimeZone(TimeZone.getDefault());
        try {
            Date origDate = originalFormat.parse(todayText);
            DateFormat newFormatTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            if (origDate != null) {
                time = String.format("%s", newFormatTime.format(origDate));
            }

        } catch (Exception e) {
        }
        return time;
    }

    public static int pxFromDp(Float dp, Context context) {
        // Multiplies by the density and truncates. 10dp at density 2.75 gives 27.5, which becomes
        // 27. A null dp throws on unboxing.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(int px, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides by xdpi over the 160 baseline and rounds. 320 px at an xdpi of 320 gives 320 / 2
        // = 160.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static HashMap<String,Object> getParamData(int page, int recordPerPage, String sort) {
        // Every key is added, even a null sort, so the request always carries sort, size and page.
        HashMap<String,Object> map = new HashMap<>();
        map.put("sort", sort);
        map.put("size", recordPerPage);
        map.put("page", page);
        return map;
    }

    public static void hideKeyboard(Context context) {
        try {
            // A context that is not an Activity fails the cast; the exception is printed and
            // nothing else happens.
            Activity activity = (Activity) context;
            // Sets the window's soft-input mode to hidden so the keyboard stays closed when focus
            // changes, then also closes any keyboard that is open now.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so a keyboard that is already open may close.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Each unit is 1024 of the next smaller one, and the comparisons are strict. 1536 gives 1.50
     * kbps, while exactly 1024 is not above 1 kilobyte and gives 1024.00 bytes per second.
     */
    public static String formatFileSize(long size) {
        double kilobyte = size / 1024.0;
        double megabyte = kilobyte / 1024.0;
        double gigabyte = megabyte / 1024.0;
        double terabyte = gigabyte / 1024.0;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if ( terabyte > 1 ) {
            return decimalFormat.format(terabyte).concat(" TB per second");
        } else if ( gigabyte > 1 ) {
            return decimalFormat.format(gigabyte).concat(" GB per second");
        } else if ( megabyte > 1 ) {
            return decimalFormat.format(megabyte).concat(" mbps");
        } else if ( kilobyte > 1 ) {
            return decimalFormat.format(kilobyte).concat(" kbps");
        } else {
            return decimalFormat.format(size).concat(" bytes per second");
        }

    }

    /**
     * Tries the SIM country, then the CDMA home operator or the network country, then the
     * configuration locale. It falls back to IN. Each source is accepted only as a two-letter
     * value and is returned in upper case, so a SIM value of in gives IN.
     */
    public static String getDeviceCountryCode(Context context) {
        String countryCode = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // getSimCountryIso() works for phones and tablets
            countryCode = telephonyManager.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase();
            }
            // CDMA devices read the home operator from system properties
            countryCode = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? getCDMACountryIso() : telephonyManager.getNetworkCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase();
            }
        }
        // Android N and later expose a locale list, and its first entry is used. Older versions
        // have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        }
        if (countryCode != null && countryCode.length() == 2) {
            return countryCode.toUpperCase();
        }
        return "IN";
    }
    @SuppressWarnings("unchecked")
    private static String getCDMACountryIso() {
        String result = null;
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String tempHolder = (String) get.invoke(systemProperties, "ro.cdma.home.operator.numeric");
            int homeOperatorMNC = tempHolder != null && tempHolder.length() >= 3 ? Integer.parseInt(tempHolder.substring(0, 3)) : 0;
            switch (homeOperatorMNC) {
                case 330: {
                    result = "PR";
                    break;
                }
                case 316:case 312:case 311:case 310: {
                    result = "US";
                    break;
                }
                case 455: {
                    result = "MO";
                    break;
                }
                case 255: {
                    result = "UA";
                    break;
                }
                case 414: {
                    result = "MM";
                    break;
                }
                case 634: {
                    result = "SD";
                    break;
                }
                case 247: {
                    result = "LV";
                    break;
                }
                case 204: {
                    result = "NL";
                    break;
                }
                case 434: {
                    result = "UZ";
                    break;
                }
                case 450: {
                    result = "KR";
                    break;
                }
                case 262: {
                    result = "DE";
                    break;
                }
                case 232: {
                    result = "AT";
                    break;
                }
                case 619: {
                    result = "SL";
                    break;
                }
                case 283: {
                    result = "AM";
                    break;
                }
                case 460: {
                    result = "CN";
                    break;
                }
            }
            return result;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        } catch (NullPointerException ignored) {
        }
        return null;
    }
}
