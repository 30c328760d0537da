/*
 * Small static helpers: two pass straight to __Check and __KeyBoard, and isMainProcess compares
 * this process's name with the package name.
 */
package com.example.zeylibrary.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.widget.EditText;

import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;

import java.util.List;

/**
 * 常用的判断与操作
 */
public class Utils {

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnection() {
        return __Check.isConnection();
    }

    public static void showSoftInput(EditText editText) {
        __KeyBoard.showSoftInput(editText);
    }

    /**
     * 当前进程是否为应用的主进程（进程名与包名相同）
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The system may return null, which is read as not the main process.
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches this process by pid; a secondary process such as "pkg:remote" has a
                // different name and gives false.
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // Also reached when this pid is not in the list.
        return false;
    }
}
