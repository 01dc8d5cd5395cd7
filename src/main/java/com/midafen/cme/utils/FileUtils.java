/*
 * Creates empty image and video files inside a Midafen folder, on external storage when it is
 * mounted and in app-private storage otherwise, and helps the media system find saved files. Each
 * make method calls createDirectory, deletes any file already at its target name, creates a new
 * empty one, and returns null if creation throws. checkExternalMedia records the storage state in
 * two static flags. getPath reads a content URI's data column, and galleryAddPic asks the media
 * scanner to index a file.
 */
package com.midafen.cme.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class FileUtils {
	/**
	 * Both flags stay false until checkExternalMedia runs, and are overwritten on every call.
	 */
	static boolean mExternalStorageAvailable = false;
	static boolean mExternalStorageWriteable = false;

	public static void checkExternalMedia() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageWriteable = true;
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need
			// to know is we can neither read nor write
			mExternalStorageWriteable = false;
			mExternalStorageAvailable = false;
		}
	}

	public static File makeMediaFile(Context ctx) {
		String mediaFileName = "MidafenImages.jpg";

		String dest = null;
		File mediaStorageDir = createDirectory(ctx);
		dest = mediaStorageDir.getAbsolutePath();

		File uploadFile = new File(dest + File.separator + mediaFileName);
		try {
			// The name is fixed, so each call replaces the file the previous call made, and any
			// File a caller still holds now points to the new empty file.
			if (uploadFile.exists()) {
				uploadFile.delete();
			}
			uploadFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			// Callers must handle a null result when the file cannot be created.
			uploadFile = null;
		}
		return uploadFile;
	}
	
	public static File makeVideoMediaFile(Context ctx) {
		String mediaFileName = "MidafenVideo.mp4";

		String dest = null;
		File mediaStorageDir = createDirectory(ctx);
		dest = mediaStorageDir.getAbsolutePath();

		File uploadFile = new File(dest + File.separator + mediaFileName);
		try {
			if (uploadFile.exists()) {
				uploadFile.delete();
			}
			uploadFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			uploadFile = null;
		}
		return uploadFile;
	}

	public static File makeMediaFile(Context ctx, String ext) {
		// ext must carry its own dot, e.g. ".png" gives "MidafenImages.png".
		String mediaFileName = "MidafenImages" + ext;

		String dest = null;
		File mediaStorageDir = createDirectory(ctx);
		dest = mediaStorageDir.getAbsolutePath();

		File uploadFile = new File(dest + File.separator + mediaFileName);
		try {
			if (uploadFile.exists()) {
				uploadFile.delete();
			}
			uploadFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			uploadFile = null;
		}
		return uploadFile;
	}

	public static File makeFile(final Context context) {

		String timestamp = String
				.valueOf(Calendar.getInstance().getTimeInMillis());
		// The millisecond timestamp gives each call its own name, but two calls in the same
		// millisecond share a name, and the second deletes the first's file.
		String mediaFileName = "midafen" + timestamp + ".jpg";

		String dest = null;

		File uploadFile = null;
		File mediaStorageDir = createDirectory(context);
		dest = mediaStorageDir.getAbsolutePath();
		uploadFile = new File(dest + File.separator + mediaFileName);
		try {
			if (uploadFile.exists()) {
				uploadFile.delete();
			}
			uploadFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			uploadFile = null;
		}

		return uploadFile;
	}

	public static File createDirectory(Context context) {
		String directory = "Midafen";

		String state = Environment.getExternalStorageState();
		directory = directory.replaceAll(" ", "");

		File dirFile = null;
		// The check uses contains, so "mounted_ro" also matches "mounted" and read-only external
		// storage is chosen as well.
		if (state.contains(Environment.MEDIA_MOUNTED)) {
			dirFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + directory);
		} else {

			dirFile = new File(context.getFilesDir() + File.separator
					+ directory);
		}

		// The mkdir result is ignored; an existing folder is reused, and a failure only shows
		// later when createNewFile throws.
		dirFile.mkdir();
		return dirFile;

	}

	// Resolve a content URI to its file path on disk
	public static String getPath(Uri uri, Context context) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection,
				null, null, null);
		try {
			// A null cursor, or a missing column, throws here, and the catch turns that into a
			// null return.
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// On an empty result moveToFirst returns false, getString then throws, and the method
			// returns null.
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Add photo picture to Gallery application. This is required to add the
	 * image to Gallery application.
	 */
	public static void galleryAddPic(String currentPath,Context ctx) {

		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(currentPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);

		// The file URI lets the scanner index the file so that it appears in gallery apps.
		ctx.sendBroadcast(mediaScanIntent);
	}
}
