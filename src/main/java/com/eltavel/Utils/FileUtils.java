/*
 * Copies one file from the app's assets to a path on disk, either directly or on a background
 * thread that reports the result to a callback on the main thread. The background copy locks the
 * shared instance and runs the direct copy. It then turns the isSuccess flag and errorStr into a
 * SUCCESS or FAILED message for the main-looper handler, which forwards it to the registered
 * FileOperateCallback. The handler reads the callback only when the message arrives, so a callback
 * set after that misses the result.
 */
package com.eltavel.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static FileUtils instance;
    private static final int FAILED = 0;
    private static final int SUCCESS = 1;
    private Context context;
    private String errorStr;
    private volatile boolean isSuccess;
    /**
     * Bound to the main looper, so callbacks run on the UI thread. Messages are dropped while no
     * callback is set. A FAILED message carries the error text in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    callback.onFailed(String.valueOf(msg.obj));
                }

            }
        }
    };

    /**
     * The first context passed is kept for the life of the shared instance, and contexts passed on
     * later calls are ignored.
     */
    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    private FileUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns at once. The result depends on the isSuccess flag, which a caught exception clears.
     * Empty paths copy nothing and leave the flag as the previous call set it.
     */
    public FileUtils copy(final String zipPath, final String targetPath) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking the instance serializes concurrent copies, so one copy cannot overwrite
                // isSuccess and errorStr before another has posted its message.
                synchronized (FileUtils.this) {
                    try {
                        copy(context, zipPath, targetPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // errorStr is only updated here, so a FAILED message carries the text of
                        // the last caught exception.
                        errorStr = e.toString();
                        isSuccess = false;
                    }
                    if (isSuccess) {
                        handler.obtainMessage(SUCCESS).sendToTarget();
                    } else {
                        handler.obtainMessage(FAILED, errorStr).sendToTarget();
                    }
                }
            }
        });
        thread.start();
        return this;
    }

    /**
     * Reads the asset at zipPath through a 1024-byte buffer and writes it to targetPath. isSuccess
     * becomes true only after the whole stream is copied. Any failure to open, read, write or
     * close sets it false and is rethrown wrapped in an Exception.
     */
    public void copy(Context context, String zipPath, String targetPath) throws Exception {
        Exception exception = null;
        if (!(TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(targetPath))) {
            File targetFile = new File(targetPath);
            // targetPath needs a directory part for getParentFile to return one. The result of
            // mkdirs is not checked, so a failure shows up when the output stream is opened.
            targetFile.getParentFile().mkdirs();
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(context.getAssets().open(zipPath));
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
                byte[] bytes = new byte[1024];
                while (true) {
                    int length = bufferedInputStream.read(bytes);
                    // read returns -1 at end of stream. A short read, for example 300 bytes,
                    // writes only those 300 bytes of the buffer.
                    if (length == -1) {
                        break;
                    }
                    bufferedOutputStream.write(bytes, 0, length);
                }
                isSuccess = true;
            } catch (FileNotFoundException e) {
                isSuccess = false;
                exception = new Exception(e);
            } catch (IOException e) {
                isSuccess = false;
                exception = new Exception(e);
            } finally {
                // The output stream is closed first so its buffered bytes reach the file. A close
                // failure replaces any exception caught earlier.
                try {
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    isSuccess = false;
                    exception = new Exception(e);
                }
            }
            // The exception is thrown only after the finally block, so both streams are closed
            // before the caller sees the error.
            if (exception != null) {
                throw exception;
            }
        }
    }

    private FileOperateCallback callback;

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {

        void onSuccess();

        void onFailed(String error);
    }
}
