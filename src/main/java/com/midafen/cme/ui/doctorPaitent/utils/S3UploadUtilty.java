/*
 * Uploads files to S3 through AWS TransferUtility and reports progress both to one registered
 * listener and to a status-bar notification. initS3Bukcet must run first, because it sets the
 * static client, listener, notification builder, channel and notification id that every upload
 * reads. compressionRatio shrinks a video and then uploads the compressed file, or the original
 * file if compression fails. Upload methods return the object URL at once, before the transfer
 * finishes. Because this state is static, a new init call replaces the listener and notification
 * that later callbacks of any upload use.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.github.tcking.giraffecompressor.GiraffeCompressor;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;

import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class S3UploadUtilty {
    private static final String TAG = S3UploadUtilty.class.getSimpleName();
    /**
     * Divisor for converting byte counts to whole megabytes.
     */
    private static final long MEGABYTE = 1024L * 1024L;
    private static AmazonS3Client s3Client;
    /**
     * Makes sure the "in progress" toast appears at most once per upload; uploadToS3BucketPosts
     * resets it to true.
     */
    private static boolean showToast;
    private static NotificationManager mNotifyManager;
    /**
     * The notification id shared by every progress, completion and failure update, so they replace
     * one another in a single notification.
     */
    private static int notificationID;
    private static OnS3UploadListeners uploadListeners;
    private static File mediaFile;
    private static NotificationCompat.Builder mBuilder;
    private NotificationCompat.Builder builder;
    private NotificationManagerCompat notificationManager;
    private Context context;

    /**
     * notificationID is the current epoch seconds reduced modulo Integer.MAX_VALUE so it fits in
     * an int; for example, a time of 5,000,123 ms gives 5000.
     */
    public static void initS3Bukcet(Context context, OnS3UploadListeners uploadListener) {
        long time = new Date().getTime();
        notificationID = (int) (time / 1000 % Integer.MAX_VALUE);

        uploadListeners = uploadListener;
        BasicAWSCredentials awsCredentials = new BasicAWSCredentials(context.getResources().getString(R.string.aws_access_key), context.getResources().getString(R.string.aws_secret_key));

        s3Client = new AmazonS3Client(awsCredentials);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        // cme.s3Endpoint points the client at another S3 endpoint (the server replacement);
        // unset, it is AWS's endpoint for the region.
        if (System.getProperty("cme.s3Endpoint") != null) {
            s3Client.setEndpoint(System.getProperty("cme.s3Endpoint"));
        }
        CharSequence name = context.getResources().getString(R.string.app_name);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created only on API 26 and above, where this is always IMPORTANCE_HIGH;
        // the 0 default applies only below API 24.
        int importance = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }

        // Build notification
        mBuilder = new NotificationCompat.Builder(context);
        // The channel id set here must match the channel registered below, or API 26+ devices will
        // not show the notification.
        mBuilder.setContentTitle("File Upload")
                .setContentText("Upload in progress")
                .setSmallIcon(R.drawable.ic_file_upload_blue_24dp)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setChannelId("channel-01")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("channel-01", name, importance);
            // The channel sound is cleared so repeated progress updates do not make a sound.
            mChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mChannel);
        }


    }

    /**
     * Returns the public Pictures/AppMedia directory, creating it if needed, and also stores it in
     * mediaFile; it returns null when the directory cannot be created.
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

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        return mediaFile = new File(String.format("%s%s", mediaStorageDir.getPath(), File.separator));
    }

    public static void compressionRatio(Context context, File fileName, String userId) {
        try {
            File outFiless = new File(getFileOutput(), "output.mp4");
            GiraffeCompressor.init(context);
            GiraffeCompressor.create()
                    .input("file://" + fileName)
                    .output(outFiless)
                    .bitRate(10000000)
                    .resizeFactor(0.3f)
                    .ready()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GiraffeCompressor.Result>() {
                        @Override
                        public void onCompleted() {
                            if (outFiless != null) {

                                uploadToS3BucketPosts(context, outFiless, userId);

                            }
                        }

                        // A compression error falls back to uploading the uncompressed original.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            uploadToS3BucketPosts(context, fileName, userId);
                        }

                        @Override
                        public void onNext(GiraffeCompressor.Result result) {
                            String msg = String.format("compress completed \ntake time:%s \nout put file:%s", result.getCostTime(), result.getOutput());
                            msg += "\ninput file size:" + Formatter.formatFileSize(context, fileName.length());
                            msg += ("\nout file size:" + Formatter.formatFileSize(context, new File(result.getOutput()).length()));

                            Log.e(TAG, "onNext: " + msg);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object key is doctorPaitent/<userID>/posts/<userID><epoch millis><extension>, and the
     * object is uploaded with a public-read ACL. The extension is taken from the last "." in the
     * absolute path, including the dot, so the path must contain a dot. The returned URL is
     * computed from the same key without waiting for the upload.
     */
    public static String uploadToS3BucketPosts(Context context, File file, String userID) {
        TransferUtility transferUtility = new TransferUtility(s3Client, context);
        showToast = true;
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyHH:mm:ss", Locale.US);
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        Calendar calendar = Calendar.getInstance();
        String imageExtension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        final String str = userID + calendar.getTimeInMillis() + imageExtension;
        TransferObserver transferObserver = transferUtility.upload("app-media-bucket",
                "doctorPaitent/" + userID + "/posts/" + str, file, CannedAccessControlList.PublicRead);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int i, TransferState transferState) {
                // On completion the listener gets the public URL, and the notification switches to
                // "Upload completed" with its progress bar removed.
                if (TransferState.COMPLETED.equals(transferObserver.getState())) {
                    URL url = s3Client.getUrl("app-media-bucket", "doctorPaitent/" + userID + "/posts/" + str);
                    uploadListeners.onUploadCompleted(url.toExternalForm());
                    mBuilder.setContentText("Upload completed")
                            // Removes the progress bar
                            .setProgress(0, 0, false);
                    mNotifyManager.notify(notificationID, mBuilder.build());
                }
            }

            @Override
            public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {
                // The toast appears once, when the transferred amount first reaches a whole
                // megabyte; files under 1 MB never trigger it.
                if (((int) bytesToMeg(bytesCurrent)) > 0) {
                    if (showToast) {
                        StyleableToast.makeText(context, "File upload in progress...", R.style.ToastStyle).show();
                        showToast = false;
                    }
                }

                // Sizes are whole megabytes, truncated. For example, 2,621,440 bytes counts as 2,
                // and a file under 1 MB reports 0 of 0.
                uploadListeners.onUploadProgress(((int) (bytesToMeg(bytesTotal))), (int) bytesToMeg(bytesCurrent));
                mBuilder.setProgress((int) bytesToMeg(bytesTotal), (int) bytesToMeg(bytesCurrent), false);
                mNotifyManager.notify(notificationID, mBuilder.build());

            }

            @Override
            public void onError(int i, Exception e) {
                Log.e(TAG, "onError: " + e.getCause());
                mBuilder.setContentText("Upload failed")
                        .setProgress(0, 0, false);
                mNotifyManager.notify(notificationID, mBuilder.build());
                uploadListeners.onUploadFailed();
            }
        });

        URL url = s3Client.getUrl("app-media-bucket", "doctorPaitent/" + userID + "/posts/" + str);
        return url.toExternalForm();

    }

    /**
     * Integer division truncates, so 1,572,864 bytes gives 1.
     */
    public static long bytesToMeg(long bytes) {
        return bytes / MEGABYTE;
    }

    /**
     * Uses the same key scheme under the thumbnail folder with a public-read ACL, but does not
     * involve the listener, the notification or the toast. The URL is returned at once, before the
     * upload finishes.
     */
    public static String uploadToS3Thumbnail(Context context, File file, String userID) {

        TransferUtility transferUtility = new TransferUtility(s3Client, context);
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyHH:mm:ss", Locale.US);
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        Calendar calendar = Calendar.getInstance();
        String imageExtension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        final String fileaName = userID + calendar.getTimeInMillis() + imageExtension;
        if (file != null) {
            TransferObserver transferObserver = transferUtility.upload("app-media-bucket",
                    "doctorPaitent/" + userID + "/thumbnail/" + fileaName, file, CannedAccessControlList.PublicRead);
            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {


                    if (TransferState.COMPLETED.equals(transferObserver.getState())) {

                        URL url = s3Client.getUrl("app-media-bucket", "doctorPaitent/" + userID + "/thumbnail/" + fileaName);
                        url.toExternalForm();
                    }
                }

                @Override
                public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {

                    try {
                        long percentageValue = ((bytesCurrent / bytesTotal) * 100);
                        String percent = String.valueOf(percentageValue);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, Exception e) {
                    Log.e(TAG, "onError: " + e.getCause());
                }
            });
        }
        URL url = s3Client.getUrl("app-media-bucket", "doctorPaitent/" + userID + "/thumbnail/" + fileaName);
        return url.toExternalForm();
    }

    /**
     * Callbacks for post uploads. Progress is given in whole megabytes, and the completion value
     * is the object's public URL.
     */
    public interface OnS3UploadListeners {
        void onUploadCompleted(String mfilePath);

        void onUploadProgress(int totalMegabytes, int countedMegabytes);

        void onUploadFailed();
    }
}
