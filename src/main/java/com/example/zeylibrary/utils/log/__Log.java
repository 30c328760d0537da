/*
 * Sends leveled log calls to Android's Log and, when file logging is on, appends them to one text
 * file per day in the app's files directory. Every public level method passes its message to log.
 * log does nothing unless LOG_SWITCH is true. Otherwise it picks a Log method from the requested
 * level and LOG_TYPE, then hands a formatted entry to log2File when LOG_TO_FILE is set. init must
 * run before any file write, because it sets the directory and base name that log2File and delFile
 * use to build paths.
 */
package com.example.zeylibrary.utils.log;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**************************
 *   log 操作
 **************************/
public class __Log {

    private static Boolean LOG_SWITCH = false; //日志文件总开关
    /**
     * Copied from LOG_SWITCH once, when the class is initialized; a later change to LOG_SWITCH
     * does not change it.
     */
    private static Boolean LOG_TO_FILE = LOG_SWITCH; //日志写入文件开关
    public static String LOG_TAG = "TAGSS"; //默认的tag
    /**
     * log tests only 'v', 'e', 'w' and 'd'; with any other value, every call is written with
     * Log.v.
     */
    private static char LOG_TYPE = 'v';//输入日志类型，v代表输出所有信息,w则只输出警告...
    private static int LOG_SAVE_DAYS = 1;//日志文件的最多保存天数
    private static String LOG_FILE_PATH;//日志文件保存路径
    private static String LOG_FILE_NAME;//日志文件保存名称
    /**
     * Shared formatter instances. log2File formats with both while holding the class lock, and
     * delFile formats with FILE_SUFFIX while holding the same lock.
     */
    private static final SimpleDateFormat LOG_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat FILE_SUFFIX = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Uses the app-private files directory, so writing the log file needs no storage permission.
     */
    public static void init(Context context){
        LOG_FILE_PATH = context.getFilesDir().getAbsolutePath();
        LOG_FILE_NAME = "Log";
    }


    /**
     * warn警告
     * @param msg
     */
    public static void w(Object msg) {
        w(LOG_TAG, msg);
    }
    public static void w(String tag, Object msg) {
        w(tag, msg, null);
    }
    public static void w(String tag, Object msg, Throwable tr) {
        // msg.toString() throws NullPointerException for a null msg; the same holds for the e, d,
        // i and v overloads.
        log(tag, msg.toString(), tr, 'w');
    }
    /**
     * error异常
     * @param msg
     */

    public static void e(Object msg) {
        e(LOG_TAG, msg);
    }
    public static void e(String tag, Object msg) {
        e(tag, msg, null);
    }
    public static void e(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'e');
    }

    /**
     * debug调试
     * @param msg
     */
    public static void d(Object msg) {
        d(LOG_TAG, msg);
    }
    public static void d(String tag, Object msg) {
        d(tag, msg, null);
    }
    public static void d(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'd');
    }

    /**
     * info信息
     * @param msg
     */
    public static void i(Object msg) {
        i(LOG_TAG, msg);
    }
    public static void i(String tag, Object msg) {
        i(tag, msg, null);
    }
    public static void i(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'i');
    }

    /**
     * verbose打印
     * @param msg
     */
    public static void v(Object msg) {
        v(LOG_TAG, msg);
    }

    public static void v(String tag, Object msg) {
        v(tag, msg, null);
    }
    public static void v(String tag, Object msg, Throwable tr) {
        log(tag, msg.toString(), tr, 'v');
    }



    private static void log(String tag, String msg, Throwable tr, char level) {
        if (LOG_SWITCH) {
            // A level that fails its LOG_TYPE test falls through to the final Log.v rather than
            // being dropped; for example, with LOG_TYPE 'e' a 'w' call is written as verbose.
            if ('e' == level && ('e' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.e(tag, msg, tr);
            } else if ('w' == level && ('w' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.w(tag, msg, tr);
            } else if ('d' == level && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.d(tag, msg, tr);
            } else if ('i' == level) {
                if ('d' == LOG_TYPE || 'v' == LOG_TYPE) {
                    Log.i(tag, msg, tr);
                } else {
                    Log.v(tag, msg, tr);
                }
            } else {
                Log.v(tag, msg, tr);
            }
            if (LOG_TO_FILE){
                // The file entry puts the message on its own tab-indented line after "msg:". When
                // tr is present, its full stack trace follows under "Throwable:".
                log2File(String.valueOf(level), tag, tr == null?"msg:\n\t" + msg: "msg:\n\t" + msg + "\n" + "Throwable:\n\t" + Log.getStackTraceString(tr));
            }
        }
    }


    /**
     * 将日志写入指定文件夹路径的文件中
     * @param mylogType 日志打印等级 v  d  i  w  e
     * @param tag 日志tag标记
     * @param text 需要写入的日志
     */
    private static synchronized void log2File(String mylogType, String tag, String text){
        Date nowTime = new Date();
        String suffix = FILE_SUFFIX.format(nowTime);
        String needWriteMessage = LOG_FORMAT.format(nowTime) + ":" + mylogType + ":" + tag + ":" + text;
        // new File with a null path throws NullPointerException, so file logging before init fails
        // here, outside the IOException catch.
        File dir = new File(LOG_FILE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The day string is appended straight to the base name, so each calendar day gets one file
        // that all of that day's writes append to.
        File file = new File(LOG_FILE_PATH, LOG_FILE_NAME + suffix);

        try {
            if (!file.exists()){
                file.createNewFile();
            }

            FileWriter filerWriter = new FileWriter(file, true);//后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            try {
                bufWriter.write(needWriteMessage);
                bufWriter.newLine();
            } finally {
                // Closing the BufferedWriter flushes it and also closes filerWriter; the second
                // close then has no further effect.
                bufWriter.close();
                filerWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除制定的日志文件
     */
    public static synchronized void delFile() {
        // Only the file dated exactly LOG_SAVE_DAYS before today is removed; files from earlier
        // days stay in place.
        String fileName = FILE_SUFFIX.format(getDateBefore());
        File file = new File(LOG_FILE_PATH, LOG_FILE_NAME + fileName);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 得到现在时间前的几天日期，用来得到需要删除的日志文件名
     */
    private static Date getDateBefore() {
        Date nowTime = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(nowTime);
        // Calendar is lenient by default, so a day-of-month below 1 rolls back into the previous
        // month; for example, the 1st minus one day becomes the last day of the month before.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - LOG_SAVE_DAYS);
        return now.getTime();
    }



}
