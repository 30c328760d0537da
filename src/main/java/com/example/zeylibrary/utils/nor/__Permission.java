/*
 * Checks runtime permissions against the application context from __App and asks the user for any
 * that are not yet granted. checkAndRequestPermissions calls checkPermission first and starts a
 * request only when that returns false. The user's answer arrives later in the activity's result
 * callback, where checkResultsPermission folds the grant array into one boolean.
 */
package com.example.zeylibrary.utils.nor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class __Permission {
    public static final int PERMISSIONS_REQUEST = 0x80;//运行时申请权限的请求code
    public static final int PERMISSIONS_REQUEST_PHOTO = 0x90;//运行时申请权限的请求code

    /**
     * 校验并获取权限
     *
     * @param activity 申请的Activity
     * @param requestCode 权限请求code
     * @param permissions 权限数据集
     */
    public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
       // An empty permissions list counts as granted, so no request is made and true is returned.
       boolean cde = checkPermission(permissions);
       if(!cde){
            /**未授权，运行时权限请求*/
           requestPermissions(activity,requestCode,permissions);
       }
       // Returns the state before any request, so false means a request was started, not that it
       // was denied.
       return cde;
    }
    /**申请权限*/
    public static void requestPermissions(Activity activity, int requestCode, String... permissions){
        ActivityCompat.requestPermissions(activity,permissions,requestCode);
    }
    /**检查权限*/
    public static boolean checkPermission(String... permissions){
        boolean cde = true;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = (ContextCompat.checkSelfPermission(__App.getAppContext(), permissions[i]) == PackageManager.PERMISSION_GRANTED);
            cde = cde && granted;
        }
        return cde;
    }

    /**检查权限请求的结果校验*/
    public static boolean checkResultsPermission(int... grantResults){
        boolean cde = true;
        // All entries must be PERMISSION_GRANTED; an empty array yields true.
        for (int i = 0; i < grantResults.length; i++) {
            boolean granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
            cde = cde && granted;
        }
        return cde;
    }



}
