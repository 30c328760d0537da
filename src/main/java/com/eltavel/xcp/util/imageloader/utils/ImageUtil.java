/*
 * Adds a saved image file to the system media store under the file's own name, then broadcasts a
 * media-scan request for the same file so gallery apps can pick it up.
 */
package com.eltavel.xcp.util.imageloader.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 把已保存的图片文件加入系统相册，并通知媒体库扫描该文件
     */
    public static void insertImageToSystem(Context context, String imagePath) {
        File file = new File(imagePath);
        try {
            // A FileNotFoundException is only printed, and the method carries on.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Sent even when the insert above failed; the Uri is built from the same path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
