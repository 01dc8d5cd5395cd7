/*
 * Static helpers that check runtime permissions and, if any required one is missing, request a set
 * and return false at once. The grant result does not come back from these methods; it reaches the
 * activity's permission-result callback under request code 2222, 1111 or 3333, so a caller must
 * act on true or wait for that callback.
 */
package com.midafen.cme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.midafen.cme.constants.ConstantKeys;

public class PermissionUtils implements ConstantKeys {



    //List of permissions required for Camera access
    public static boolean checkWriteNCameraPermission(Activity context) {
        // Grants only write-storage and camera are checked, yet read-storage is requested with
        // them too.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else{
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 2222);
            // False means the request was just sent, not that the user refused.
            return false;
        }
    }

    //List of permissions required for File Read, Write access
    public static boolean checkWritePermission(Activity context) {
        // Both storage permissions must already be granted for true; otherwise both are requested
        // under code 1111.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else{
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1111);
            return false;
        }
    }

    public static boolean checkLocationPermission(Activity context) {
        // Only fine location is checked and requested.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 3333);
            return false;
        }
    }
}
