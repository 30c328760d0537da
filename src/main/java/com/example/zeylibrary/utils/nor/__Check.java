/*
 * Static checks and regex helpers for validating input and probing the device: permissions,
 * mounted external storage, network state and installed packages. Most validators treat null or
 * blank text as invalid before applying a pattern. The regex helpers compile the pattern on every
 * call and run a single find before returning the Matcher or its groups. isPhoneToast and
 * isisBlankToast pair a check with a centered toast from __Toast, and both return true when the
 * input is rejected.
 */
package com.example.zeylibrary.utils.nor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;

import com.example.zeylibrary.utils.msg.__Toast;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 判断类
 */
public class __Check {

    private static final String POS_FIX_UTF = ";";
    private static final String PRE_FIX_UTF = "&#x";

    /**
     * Throwing here stops any instance from being created, including through reflection.
     */
    private __Check() {
        throw new AssertionError();
    }

    /**
     * 软件用到的权限权限
     * @param permission
     * @return
     */
    public static boolean hasPermission(Context context,String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Context.checkSelfPermission is looked up by reflection. A result of 0 is
                // PackageManager.PERMISSION_GRANTED, and any reflective failure is swallowed and
                // ends as false.
                Method checkSelfPermission = Class.forName("android.content.Context")
                        .getMethod("checkSelfPermission", String.class);
                if ((Integer) checkSelfPermission.invoke(context, permission) == 0) {
                    return true;
                }
            } catch (Exception e) {
            }
        } else if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否有sd卡
     *
     * @return
     */
    public static boolean hasSDCar() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断当前是否有可用网络
     *
     * @return boolean
     */
    public static boolean isConnection() {
        // Uses the application context. When there is no active network, getActiveNetworkInfo
        // returns null and the result is false.
        ConnectivityManager connectivity = (ConnectivityManager) __App.getAppContext().getSystemService(__App.getAppContext().CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }





    /**
     * 判断char是不是汉字
     *
     * @return boolean
     */
    public static boolean isGB2312(char c) {
        String word = Character.valueOf(c).toString();
        try {
            // True for any character that GB2312 encodes in two bytes, which covers full-width
            // symbols as well as Han characters; ASCII encodes in one byte and gives false.
            if (word.getBytes("gb2312").length > 1) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            return false;
        }
        return false;
    }

    /**
     * 判断SD卡或Flash卡是否可用
     *
     * @return boolean
     */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? true : false;
    }


    /**
     * 判断输入的是否为邮箱
     *
     * @return
     */
    public static boolean isEmail(String str) {
        boolean flag = true;
        if (str == null || "".equals(str)) {
            return false;
        }
        // The whole string must match, and the last part must be at least 2 letters of either
        // case. Each domain part before it must end with a literal '.'.
        if (!Pattern.compile("\\w+@(\\w+\\.)+[a-zA-Z]{2,}").matcher(str).matches()) {
            flag = false;
        }
        return flag;
    }


    /**
     * 验证手机号码的有效性
     *
     * @return
     */
    public static boolean isPhone(String text) {
        if (TextUtils.isEmpty(text))
            return false;
        // Only the leading '1' and the length are checked, so any 11 characters starting with '1',
        // digits or not, pass.
        if (text.startsWith("1") && text.length() == 11)
            return true;
        else
            return false;
    }

    /**
     * 判断手机号码是否符合上线
     * @param phone
     * @return
     */
    public static boolean isPhoneTemp(String phone) {
        if (isBlank(phone))
            return false;
        if (phone.length() != 11) {
            return false;
        } else {
            return phone.startsWith("1");
        }
    }

    public static boolean isPhoneToast(String phone){
        boolean isphone =  isPhone(phone);
        if(!isphone){
            __Toast.showMsgS("请输入正确手机号码", Gravity.CENTER);
        }
        // Returns true when the number is invalid, matching isisBlankToast, where true likewise
        // means the input was rejected and a toast was shown.
        return !isphone;
    }
    public static boolean isisBlankToast(String search,String name){
        boolean isphone =  isBlank(name);
        if(isphone){
            __Toast.showMsgS(search+"不能为空", Gravity.CENTER);
        }
        return isphone;
    }

    /**
     * 验证身份证号码的有效性
     *
     * @return
     */
    public static boolean isIdCar(String text) {
        if (isBlank(text))
            return false;
        // Inputs shorter than 18 characters are tested against the 15-digit form, and all others
        // against the 18-character form, whose last character may be a digit or x/X. Lengths 16,
        // 17 and above 18 therefore never match.
        String regStr = text.length() < 18 ? "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$"
                : "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[x|X])$";
        Pattern p1 = Pattern.compile(regStr);
        Matcher m1 = p1.matcher(text);
        boolean num = m1.matches();
        return num;
    }


    /**
     * 匹配字符串
     *
     * @return
     */
    public static boolean isMatches(String text, String regex) {
        // The whole text must match. An invalid regex raises PatternSyntaxException, which is
        // caught and gives false.
        if (isBlank(text) || isBlank(regex))
            return false;
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(text);
            return m.matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isLook(String a, String b) {
        Pattern p = Pattern.compile(a);
        Matcher m = p.matcher(b);
        return m.lookingAt();
    }

    /**
     * 判断字符串是否为null或只含空白
     *
     * @param str
     * @return boolean
     */
    public static boolean isBlank(String str) {
        // trim drops every character up to U+0020, so strings made only of spaces, tabs or
        // newlines count as blank.
        return (str == null || str.trim().length() == 0) ? true : false;
    }

    /**
     * 判断字符串是否为空
     *
     * @param text
     * @return
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }


    /**
     * 数组是否为空
     *
     * @param object
     * @return
     */
    public static boolean isEmpty(Object[] object) {
        return isNull(object) || object.length == 0;
    }

    /**
     * 集合是否为空
     *
     * @param object
     * @return
     */
    public static boolean isEmpty(Collection<?> object) {
        return isNull(object) || object.isEmpty();
    }

    /**
     * Map集合是否为空
     *
     * @param object
     * @return
     */
    public static boolean isEmpty(Map<?, ?> object) {
        return isNull(object) || object.isEmpty();
    }

    /**
     * 检查某个安装包是否存在，包括自己
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Walks every installed package and compares names ignoring case; GET_PERMISSIONS only
        // adds permission data to each PackageInfo.
        List<PackageInfo> pinfo = packageManager
                .getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static String getGroup(String content, String regex) {

        return getGroup(content, regex, 0);
    }

    public static String getGroup(String content, String regex, int group) {
        Matcher matcher = getMatcher(content, regex);
        // getMatcher has already called find once. If it found nothing, group throws
        // IllegalStateException, which is not caught here.
        String s = matcher.group(group);
        return s;
    }

    public static Matcher getMatcher(String content, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        // The result of find is discarded, so callers get a Matcher that is either on the first
        // match or on no match at all.
        m.find();
        return m;
    }


    /**
     * 两个参数都不为空时返回正则表达式本身，否则返回空串
     *
     * @param text  原文
     * @param regex 正则表达式
     * @return
     */
    public static String getPatternParams(String text, String regex) {
        if (isBlank(text) || isBlank(regex))
            return "";
        Pattern p = Pattern.compile(regex);
        return p.pattern();
    }

    public static Matcher getMatcher(String content, String regex, int flag) {
        Pattern p = Pattern.compile(regex, flag);
        Matcher m = p.matcher(content);
        m.find();
        return m;
    }


    public static List<String> getListGroups(String content, String regex) {
        return getListGroups(content, regex, 0);
    }

    public static List<String> getListGroups(String content, String regex, int flag) {
        Matcher m = getMatcher(content, regex, flag);
        List<String> list = new ArrayList<String>();
        try {
            // With no match, the first group call throws, the catch swallows it, and an empty list
            // is returned. Otherwise every later match is added in order.
            list.add(m.group());
            while (m.find()) {
                list.add(m.group());
            }
        } catch (Throwable t) {
        }
        return list;
    }


    /**
     * 返回字符串的长度，对于null返回0
     *
     * @param input 输入对象
     * @return 输入字符为null时返回0，否则返回字符串长度
     */
    public static int getLength(CharSequence input) {
        return input == null ? 0 : input.length();
    }

    public static boolean notBlank(int id) {
        // String.valueOf of an int is never blank, so this always returns true.
        return notBlank(String.valueOf(id));
    }

    public static boolean notBlank(String str) {
        return (str != null && str.trim().length() != 0);
    }

    /**
     * 判断字符串是否都不为空,任意一个为空则返回false
     *
     * @param str
     * @return boolean
     */
    public static boolean notBlank(String... str) {
        // A null array gives false, while a call with no arguments passes an empty array and gives
        // true. A single String argument binds to the one-String overload instead of this one.
        if (str == null) {
            return false;
        }
        for (String s : str) {
            if (s == null || "".equals(s.trim())) {
                return false;
            }
        }
        return true;
    }
    /**
     * 是否为null
     *
     * @param input
     * @return
     */
    public static boolean isNull(Object input) {
        return input == null ? true : false;
    }


}
