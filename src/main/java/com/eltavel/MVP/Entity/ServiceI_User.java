/*
 * Handles user accounts: log-in by password, phone code or third-party authorization, plus
 * registration, password recovery and change, and profile edits, along with static helpers for
 * favourites, praise, comments and live-stream posts. Service_User keeps the signed-in profile and
 * the log-in flag in static fields shared by every instance, so any screen reads the same state
 * through getDto and isLogin. Each log-in path and registration post their data and then call
 * refreshUserInfo. That method reloads the profile, sets the flag and broadcasts a status event
 * through rx_UpdateUserStatus before the caller's callback runs. Most instance methods wrap their
 * request in onShowDialog and onDimissDialog from Service_, and most report failures to the caller
 * as onThrowable(null).
 */
package com.eltavel.MVP.Entity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Data.http.HttpRespond;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Dtos.Dto_Wheel;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.util.CommonUtils;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ServiceI_User {
    /**
     * Selectors for upUserDate: each value picks the one profile field that the request overrides
     * and that is written back into the shared profile on success; for example UPDATE_BIRTHDAY (5)
     * sends info as birthday.
     */
    int UPDATE_NICK = 1;
    int UPDATE_NAME = 2;
    int UPDATE_IDCARD = 3;
    int UPDATE_CITY = 4;
    int UPDATE_BIRTHDAY = 5;
    int UPDATE_SEX = 6;
    int UPDATE_PORTRAIT = 7;
    int UPDATE_DESC = 8;

    /**
     * UPDATE_ADDRESS is 0, yet both upUserDate switches map it to the email field, not to any city
     * or province field.
     */
    int UPDATE_ADDRESS = 0;

    /**
     * 退出登录
     *
     * @param iRetrofitHttpCallback
     */
    void clearUserInfo(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttpCallback);

    /**
     * 登录
     *
     * @param loginParamsMap 登录参数
     * @param username
     * @param password       用户的用户名和密码
     * @param captchType     验证码类型
     * @param catpCha        验证码（传递字符串）
     * @param simpleIRetrofitHttp
     */
    void doNorUserLogin(Map loginParamsMap, String username, String password, String captchType, String catpCha, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);


    /**
     * 注册接口
     *
     * @param userName           用户名
     * @param password           新密码
     * @param passwordAffirm     重复密码
     * @param captchType         验证码
     * @param simpleIRetrofitHttp 回调接口
     */
    void doUserRegister(String userName, String password, String passwordAffirm, String captchType, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);


    /**
     * 找回密码接口
     *
     * @param phoneNumber        手机号码
     * @param validateCode       验证码
     * @param simpleIRetrofitHttp 回调接口
     */
    void doUserForgotPassword(String phoneNumber, String validateCode, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * 找回密码接口2
     *
     * @param onlyid             手机号码
     * @param newPassword        新密码
     * @param newPasswordAffirm  重复新密码
     * @param simpleIRetrofitHttp
     */
    void doUserForgotPassword(String onlyid, String newPassword, String newPasswordAffirm, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);


    /**
     * 手机快捷登录
     *
     * @param loginParamsMap 登录参数
     * @param phone
     * @param catpCha
     * @param simpleIRetrofitHttp
     */
    void doFastUserLogin(Map loginParamsMap, String phone, String catpCha, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * 第三方快捷登录
     *
     * @param activity
     * @param loginParamsMap 登录参数
     * @param platform
     * @param simpleIRetrofitHttp
     *
     */
    void doSharedUserLogin(Activity activity, Map loginParamsMap, SHARE_MEDIA platform, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /** The same log-ins without extra params or captcha; the platform by its ShareSDK name. */
    void doNorUserLogin(String username, String password, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * Short form that passes a null parameter map, so only the phone, the code and the fixed
     * platform value are sent.
     */
    void doFastUserLogin(String phone, String catpCha, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * Passes no extra parameter map to the bind request that follows authorization.
     */
    void doSharedUserLogin(String platformName, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * Called by clearUserInfo before the logout request and by refreshUserInfo when the profile
     * reload is rejected; Service_User gives it an empty body.
     */
    void doDremoveAccount();

    /**
     * 绑定手机号码接口
     *
     * @param phoneNumber        手机号码
     * @param validateCode       验证码
     * @param simpleIRetrofitHttp 回调接口
     */
    void doUserBindPhone(String phoneNumber, String validateCode, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * 发送用户消息
     *
     * @param nickNames
     * @param content
     * @param simpleIRetrofitHttp
     */
    void sendMsg(String nickNames, String content, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp);

    /**
     * 保存用户信息
     */
    void saveUserInfo(String json);


    /**
     * 保存用户信息2
     *
     * @param newDto
     */
    void saveUserInfo(Model_User newDto);

    /**
     * 刷新用户信息
     *
     * @param iRetrofitHttp
     */
    void refreshUserInfo(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp);

    /**
     * 刷新用户信息
     */
    void rx_UpdateUserStatus();


    /**
     * 修改用户密码
     *
     * @param oldPassword
     * @param newPassword
     * @param newPasswordAffirm
     * @param iRetrofitHttp
     */
    void upUserPassword(String oldPassword, String newPassword, String newPasswordAffirm, IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp);

    /**
     * 修改用户信息
     *
     * @param iRetrofitHttp
     * @param what
     * @param value
     */
    void upUserDate(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp,int what,String value);
    /**
     * 修改用户信息
     *
     * @param iRetrofitHttp
     */
    void upUserDate(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp);

    /**
     * State lives in static fields, so a new instance created for each Activity still sees the
     * same profile and log-in flag; the Activity given to the constructor goes to Service_ and,
     * through the inherited activity field, is used by the name-based third-party log-in.
     */
    public static class Service_User extends Service_ implements ServiceI_User {
        private static final String TAG = "ServiceI_User";
        /**
         * Set true only by a successful refreshUserInfo and false by a rejected refresh or a
         * confirmed logout; it starts false when the class loads.
         */
        private static boolean isLogin = false;
        /**
         * The one profile object shared by all instances; it is null until initDate or either
         * saveUserInfo overload assigns it, and the profile-edit methods read it without a null
         * check, so one of those must run first.
         */
        private static Model_User dto;

        /**
         * Replaces the shared profile with an empty one; any reference taken earlier from getDto
         * keeps pointing at the old object.
         */
        public static void initDate() {
            dto = new Model_User();
        }

        public Service_User(Activity activity) {
            super(activity);
        }

        /**
         * Returns the shared object itself, so setters called on the result change what every
         * screen reads.
         */
        public static Model_User getDto() {
            return dto;
        }

        /**
         * 返回用户的登录状态
         *
         * @return
         */
        public static boolean isLogin() {
            // Reads the static flag, which reflects the last refresh or logout result rather than
            // asking the server.
            return Service_User.isLogin;
        }

        /**
         * 打开指定的页面
         *
         * @param activity
         * @param intent
         */
        public static void startActvity_CheckUserLoginStatus(Activity activity, Intent intent) {
            // Logged-in users get the target screen with request code 0 so the caller can receive
            // a result; everyone else is sent to LoginActivity and the given intent is dropped.
            if (isLogin())
                activity.startActivityForResult(intent, 0);
            else
                activity.startActivity(new Intent(activity, LoginActivity.class));
        }

        /**
         * 清空用户信息 退出登录
         *
         * @param iRetrofitHttp
         */
        @Override
        public void clearUserInfo(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // The dialog opens, doDremoveAccount runs and the status event is broadcast before the
            // logout request is even sent, so listeners reading isLogin at that moment still see
            // the old value.
            onShowDialog();
            doDremoveAccount();
            rx_UpdateUserStatus();
            Map map = new HashMap<>();
            map.put("targetId", "bm");
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.loginout_url_do).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    // The flag is cleared only once the server answers, and binDingToken then
                    // receives false.
                    isLogin = false;
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onSuccess(beanJson);
                    __Toast.showMsgS("退出登录");
                    onDimissDialog();
                    Tools.binDingToken(isLogin());
                }

                @Override
                public void onThrowable(Throwable e) {
                    // The caller gets null rather than the original error, and the log-in flag
                    // keeps its previous value.
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {
                }
            }).create();
        }

        /**
         * 更新用户信息
         *
         * @param iRetrofitHttpCallback
         */
        @Override
        public void refreshUserInfo(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttpCallback) {
            Map map = new HashMap<>();
            map.put("type", 1);
            new HttpClientSecurity().loadSecurityByUrl(R.string.sec_get_user_info_url, map, new HttpRespond() {
                @Override
                public void onSuccess(Map<String, Object> respondMap) {
                    // Success means the response code parses to exactly 1; the map is serialised
                    // back to JSON so BaseBean and saveUserInfo can parse it from a string.
                    if (Integer.valueOf(respondMap.get("code").toString()) == 1) {
                        BaseBean baseBean = new BaseBean(JSON.toJSONString(respondMap, false));
                        // The flag is set before saveUserInfo and the broadcast, so listeners
                        // woken by rx_UpdateUserStatus already see the user as logged in.
                        isLogin = true;
                        saveUserInfo(baseBean.getJsonStr());
                        rx_UpdateUserStatus();
                        if (null != iRetrofitHttpCallback) {
                            iRetrofitHttpCallback.onSuccess(baseBean);
                        }
                    } else {
                        // Any other code is treated as a lost session: the flag is cleared and the
                        // caller gets onThrowable(null); this branch broadcasts no event.
                        isLogin = false;
                        doDremoveAccount();
                        if (null != iRetrofitHttpCallback) {
                            iRetrofitHttpCallback.onThrowable(null);
                        }
                    }

                }
            });
        }

        /**
         * 修改用户密码
         *
         * @param oldPassword
         * @param newPassword
         * @param newPasswordAffirm
         * @param iRetrofitHttp
         */
        @Override
        public void upUserPassword(final String oldPassword, final String newPassword, final String newPasswordAffirm, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            onShowDialog();
            Map map = new HashMap<>();
            map.put("submitType", "edit-user-pwd");
            map.put("oldPwd", oldPassword);
            map.put("newPwd1", newPassword);
            map.put("newPwd2", newPasswordAffirm);
            new HttpClientSecurity().loadSecurityByUrl(R.string.sec_user_edit_password_url, map, new HttpRespond() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    // The server message is toasted and the caller gets the bean whatever its
                    // code, so the caller must check isCode itself.
                    __Toast.showMsgS(beanJson.getMsg());
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onSuccess(beanJson);
                    onDimissDialog();
                }

                @Override
                public void onThrowable(Throwable e) {
                    // Unlike most methods here, the original error is passed on to the caller.
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(e);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {
                }
            });
        }

        /**
         * 更新用户地址信息
         *
         * @param list
         */
        public void upUserCityInfo(final List list) {
            // Expects list.get(0) to be the province and list.get(1) the city, both Dto_Wheel; a
            // shorter list or another element type throws before any request is sent.
            onShowDialog();
            Map map = new HashMap<>();
            // Every profile field is resent from the shared profile so the others keep their
            // values; only cityId and provinceId come from the list.
            map.put("submitType", "edit-user-indfo");
            map.put("sex", Service_User.getDto().getSex());
            map.put("email", Service_User.getDto().getEmail());
            map.put("phone", Service_User.getDto().getPhone());
            map.put("cityId", ((Dto_Wheel) list.get(1)).getId());
            map.put("idcard", Service_User.getDto().getIdcard());
            map.put("nickName", Service_User.getDto().getNickName());
            map.put("trueName", Service_User.getDto().getTrueName());
            map.put("birthday", Service_User.getDto().getBirthday());
            map.put("portrait", Service_User.getDto().getPortrait());
            map.put("userDescribe", Service_User.getDto().getUserDescribe());
            map.put("provinceId", ((Dto_Wheel) list.get(0)).getId());

            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.do_updateUser_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean beanjson) {
                            // The shared profile changes only on a success code, with ids stored
                            // as strings (id 12 becomes "12") beside the names, and a status event
                            // follows.
                            if (beanjson.isCode()) {
                                Dto_Wheel dtow0 = (Dto_Wheel) list.get(0);
                                Dto_Wheel dtow1 = (Dto_Wheel) list.get(1);
                                Service_User.getDto().setProvinceId(dtow0.getId() + "");
                                Service_User.getDto().setProvince(dtow0.getName());
                                Service_User.getDto().setCityId(dtow1.getId() + "");
                                Service_User.getDto().setCity(dtow1.getName());
                                rx_UpdateUserStatus();
                            } else
                                __Toast.showMsgS(beanjson.getMsg());
                        }

                        @Override
                        public void onThrowable(Throwable e) {
                            __Toast.showMsgS("修改失败!");
                            onDimissDialog();
                        }

                        @Override
                        public void onFinish() {
                            // The success path relies on onFinish to close the dialog, since
                            // onSuccess does not close it.
                            onDimissDialog();
                        }
                    }).create();
        }

        /**
         * 更新用户信息
         *
         * @param whear
         * @param info
         */
        public void upUserDate(final int whear, final String info) {
            // The request sends info in place of one field, and this callback copies the same info
            // into the shared profile only after a success code. For example UPDATE_NICK with
            // "Tom" sends nickName "Tom" and then sets the stored nickname to "Tom". An unknown
            // whear such as 9 resends the profile unchanged and updates nothing.
            upUserDate(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanjson) {
                    if (beanjson.isCode()) {
                        // Each case must match the field the other overload writes into the
                        // request. UPDATE_CITY stores the value as the city id, matching the
                        // cityId the request sends.
                        switch (whear) {
                            case UPDATE_ADDRESS:
                                Service_User.getDto().setEmail(info);
                                break;
                            case UPDATE_NICK:
                                Service_User.getDto().setNickName(info);
                                break;
                            case UPDATE_NAME:
                                Service_User.getDto().setTrueName(info);
                                break;
                            case UPDATE_IDCARD:
                                Service_User.getDto().setIdcard(info);
                                break;
                            case UPDATE_CITY:
                                Service_User.getDto().setCityId(info);
                                break;
                            case UPDATE_BIRTHDAY:
                                Service_User.getDto().setBirthday(info);
                                break;
                            case UPDATE_SEX:
                                Service_User.getDto().setSex(info);
                                break;
                            case UPDATE_PORTRAIT:
                                Service_User.getDto().setPortrait(info);
                                break;
                            case UPDATE_DESC:
                                Service_User.getDto().setUserDescribe(info);
                                break;
                        }
                        // The event is broadcast even when whear matched no case.
                        rx_UpdateUserStatus();
                    } else
                        __Toast.showMsgS(beanjson.getMsg());
                }

                @Override
                public void onThrowable(Throwable e) {
                    // Only a toast here; the inner overload has already closed the dialog.
                    __Toast.showMsgS("修改失败!");
                }
            }, whear, info);
        }

        /**
         * 更新用户信息
         *
         * @param iRetrofitHttp
         * @param whear         0=地址
         * @param info
         */
        @Override
        public void upUserDate(final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp, int whear, final String info) {
            onShowDialog();
            // Starts from the full shared profile so fields not being edited are resent with their
            // current values, then the switch overrides the single selected key; an unknown whear
            // leaves the map as built.
            Map map = new HashMap<>();
            map.put("submitType", "edit-user-indfo");
            map.put("sex", Service_User.getDto().getSex());
            map.put("email", Service_User.getDto().getEmail());
            map.put("phone", Service_User.getDto().getPhone());
            map.put("cityId", Service_User.getDto().getCityId());
            map.put("idcard", Service_User.getDto().getIdcard());
            map.put("nickName", Service_User.getDto().getNickName());
            map.put("userDescribe", Service_User.getDto().getUserDescribe());
            map.put("trueName", Service_User.getDto().getTrueName());
            map.put("birthday", Service_User.getDto().getBirthday());
            map.put("portrait", Service_User.getDto().getPortrait());
            map.put("provinceId", Service_User.getDto().getProvinceId());
            // UPDATE_CITY changes only cityId and resends provinceId unchanged, whereas
            // upUserCityInfo sets both.
            switch (whear) {
                case UPDATE_ADDRESS:
                    map.put("email", info);
                    break;
                case UPDATE_NICK:
                    map.put("nickName", info);
                    break;
                case UPDATE_NAME:
                    map.put("trueName", info);
                    break;
                case UPDATE_IDCARD:
                    map.put("idcard", info);
                    break;
                case UPDATE_CITY:
                    map.put("cityId", info);
                    break;
                case UPDATE_BIRTHDAY:
                    map.put("birthday", info);
                    break;
                case UPDATE_SEX:
                    map.put("sex", info);
                    break;
                case UPDATE_PORTRAIT:
                    map.put("portrait", info);
                    break;
                case UPDATE_DESC:
                    map.put("userDescribe", info);
                    break;
            }

            // The caller receives the bean whatever its code (the two-argument overload checks
            // isCode itself), and the dialog closes after the caller's callback returns.
            new HttpClientSecurity().loadSecurityByUrl(R.string.sec_user_update_url, map, new HttpRespond() {
                @Override
                public void onSuccess(BaseBean beanjson) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onSuccess(beanjson);
                    onDimissDialog();
                }

                @Override
                public void onThrowable(Throwable e) {
                    // Failures reach the caller as null, without the original error.
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {
                }
            });
        }

        /**
         * 注册接口
         *
         * @param userName
         * @param password           密码
         * @param passwordAffirm     重复密码
         * @param captchType         验证码
         * @param iRetrofitHttp 回调接口
         */
        @Override
        public void doUserRegister(final String userName, final String password, final String passwordAffirm, String captchType, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Only the phone format is checked locally; a bad number shows a toast and returns
            // before the dialog opens, and no callback fires.
            if (!__Check.isPhone(userName)) {
                __Toast.showMsgS("手机号码输入格式不对");
                return;
            }
            onShowDialog();
            Map map = new HashMap<>();
            map.put("mobile", userName);
            // The captchType argument is sent under the key validate.
            map.put("validate", captchType);
            map.put("password", password);
            map.put("repassword", passwordAffirm);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.reg_url_do).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    if (beanJson.isCode()) {
                        // On a success code the caller's callback is passed into refreshUserInfo,
                        // so it fires with the reloaded profile bean, or with onThrowable(null) if
                        // the reload is rejected; a failure code only shows a toast.
                        refreshUserInfo(iRetrofitHttp);
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("注册用户名", userName);
                        Tools.UM_Dplus("注册成功", eventMap);
                    } else
                        __Toast.showMsgS(beanJson.getMsg());
                    // The dialog closes as soon as the register response arrives, before the
                    // profile reload finishes.
                    onDimissDialog();
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {

                }
            }).create();

        }

        @Override
        public void doUserForgotPassword(String phoneNumber, String validateCode, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // The phone is checked before the code, so an invalid phone with a blank code shows
            // only the phone message.
            if (!__Check.isPhone(phoneNumber)) {
                __Toast.showMsgS("手机号不正确");
                return;
            }
            if (__Check.isBlank(validateCode)) {
                __Toast.showMsgS("效验码不能为空");
                return;
            }
            onShowDialog();
            Map map = new HashMap<>();
            map.put("mobile", phoneNumber);
            map.put("validate", validateCode);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.do_findPwd_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    // The caller is notified only on a success code; a failure code ends with a
                    // toast and no callback.
                    if (beanJson.isCode()) {
                        if (iRetrofitHttp != null)
                            iRetrofitHttp.onSuccess(beanJson);
                        onDimissDialog();
                    } else {
                        __Toast.showMsgS(beanJson.getMsg());
                        onDimissDialog();
                    }
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {

                }
            }).create();
        }

        @Override
        public void doUserForgotPassword(String onlyid, String newPassword, String newPasswordAffirm, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Sends the new password pair together with onlyid, and the caller gets the bean
            // whatever its code.
            onShowDialog();
            Map map = new HashMap<>();
            map.put("password", newPassword);
            map.put("repassword", newPasswordAffirm);
            map.put("onlyid", onlyid);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.do_alterPwd_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onSuccess(beanJson);
                    onDimissDialog();
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {
                }
            }).create();
        }

        /**
         * 返回密码登录接口
         *
         * @param loginParamsMap 登录参数
         * @param userName
         * @param password       密码
         * @param captchType     验证码类型
         * @param catpCha
         * @param iRetrofitHttp
         */
        @Override
        public void doNorUserLogin(Map loginParamsMap, String userName, String password, String captchType, String catpCha, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Empty checks run username first; rejected input returns before the dialog opens or
            // any callback fires.
            if (__Check.isEmpty(userName)) {
                __Toast.showMsgS("用户名不能为空!");
                return;
            }
            if (__Check.isEmpty(password)) {
                __Toast.showMsgS("密码不能为空!");
                return;
            }
            Map map = new HashMap<>();
            map.put("username", userName);
            map.put("password", password);
            map.put("platform", "4");
            // loginParamsMap is merged after username, password and platform, so it can override
            // them, but captchType and catpCha are put afterwards and always win over same-named
            // keys in it. The short overload passes null and empty strings, so both captcha keys
            // are still sent with empty values.
            if (!CommonUtils.isEmptyMap(loginParamsMap)) {
                map.putAll(loginParamsMap);
            }
            map.put("captchType", captchType);
            map.put("catpCha", catpCha);
            onShowDialog();
            new HttpClientSecurity().loadSecurityByUrl(R.string.sec_user_login_url, map, new HttpRespond() {
                @Override
                public void onSuccess(BaseBean beanJsonLogin) {
                    // The log-in response is stored first; saveUserInfo ignores it unless its code
                    // is a success, so a failed attempt leaves the profile untouched.
                    saveUserInfo(beanJsonLogin.getJsonStr());
                    if (beanJsonLogin.isCode()) {//登陆成功
                        // A success triggers a full profile reload; the caller later gets the
                        // reloaded bean, not the log-in response, and only then does the token
                        // binding run with the flag now true.
                        refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean beanDto_user) {
                                if (beanDto_user.isCode()) {
                                    if (null != iRetrofitHttp) {
                                        iRetrofitHttp.onSuccess(beanDto_user);
                                    }
                                    onDimissDialog();
                                    Map<String, Object> eventMap = new HashMap<>();
                                    eventMap.put("登录成功", "帐号");
                                    Tools.UM_Dplus("登录成功", eventMap);
                                    Tools.binDingToken(isLogin());
                                } else {
                                    __Toast.showMsgS(beanDto_user.getMsg());
                                }
                            }

                            @Override
                            public void onThrowable(Throwable e) {
                                onDimissDialog();
                            }
                        });
                    } else {
                        // Both failure branches hand the log-in bean to the caller through
                        // onSuccess, so the caller must inspect its code; code -2 differs only in
                        // skipping the toast.
                        if (beanJsonLogin.getCode() == -2) {
                            onDimissDialog();
                            iRetrofitHttp.onSuccess(beanJsonLogin);
                        } else {
                            __Toast.showMsgS(beanJsonLogin.getMsg());
                            onDimissDialog();
                            iRetrofitHttp.onSuccess(beanJsonLogin);
                        }
                    }
                }

                @Override
                public void onThrowable(Throwable e) {
                    // On a network error the caller gets onThrowable(null) before the centred
                    // toast is shown.
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    __Toast.showMsgS("登录失败", Gravity.CENTER);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {
                }
            });
        }

        /**
         * 保存用户信息
         */
        @Override
        public void saveUserInfo(String json) {
            // Creates the shared profile lazily so this can run before initDate.
            if (dto == null)
                dto = new Model_User();
            BaseBean beanJson = new BaseBean(json);
            // A response without a success code leaves every field as it was.
            if (beanJson.isCode()) {
                // Each field is read from the result by key and cast to the setter's type; a JSON
                // value of another type would raise ClassCastException.
                dto.setAccountId((String) beanJson.getResultParams("", "id"));
                dto.setUserName((String) beanJson.getResultParams("", "username"));
                dto.setMsg((String) beanJson.getResultParams("", "msg"));
                dto.setQdMoney((String) beanJson.getResultParams("", "qdMoney"));
                dto.setMoney((String) beanJson.getResultParams("", "money"));
                dto.setMedalCount((String) beanJson.getResultParams("", "medalCount"));
                dto.setFans((String) beanJson.getResultParams("", "fans"));
                dto.setGarageCount((String) beanJson.getResultParams("", "garageCount"));
                dto.setGrade((String) beanJson.getResultParams("", "grade"));
                dto.setFollow((String) beanJson.getResultParams("", "follow"));
                dto.setPortrait((String) beanJson.getResultParams("", "portrait"));
                dto.setQuestionCount((String) beanJson.getResultParams("", "questionCount"));
                dto.setNickName((String) beanJson.getResultParams("", "nickName"));
                dto.setNotice((String) beanJson.getResultParams("", "notice"));
                dto.setArtCount((String) beanJson.getResultParams("", "artCount"));
                dto.setAvatar((String) beanJson.getResultParams("", "avatar"));
                dto.setIntegral((String) beanJson.getResultParams("", "integral"));
                dto.setPhone((String) beanJson.getResultParams("", "phone"));
                dto.setEmail((String) beanJson.getResultParams("", "email"));
                dto.setIdcard((String) beanJson.getResultParams("", "idcard"));
                dto.setSex((String) beanJson.getResultParams("", "sex"));
                dto.setProvince((String) beanJson.getResultParams("", "province"));
                dto.setProvinceId((String) beanJson.getResultParams("", "provinceId"));
                dto.setCity((String) beanJson.getResultParams("", "city"));
                dto.setCityId((String) beanJson.getResultParams("", "cityId"));
                dto.setTrueName((String) beanJson.getResultParams("", "trueName"));
                dto.setBirthday((String) beanJson.getResultParams("", "birthday"));
                dto.setScore((String) beanJson.getResultParams("", "score"));
                dto.setBindPhone((Boolean) beanJson.getResultParams(false, "isBindPhone"));
                // fans is read a second time with "0" as the first argument, and this later call
                // gives the value that stays.
                dto.setFans((String) beanJson.getResultParams("0", "fans"));
                // The message counts are cast to Integer and isBindPhone to Boolean, unlike the
                // string fields above.
                dto.setSpaceNewMsg((Integer) beanJson.getResultParams(0, "spaceNewMsg"));
                dto.setTribeNewMsg((Integer) beanJson.getResultParams(0, "tribeNewMsg"));
                dto.setUserDescribe((String) beanJson.getResultParams("", "userDescribe"));
            }
        }

        @Override
        public void doFastUserLogin(Map loginParamsMap, String phone, String catpCha, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // The phone format and then the code's emptiness are checked before the dialog opens.
            if (!__Check.isPhone(phone)) {
                __Toast.showMsgS("请输入正确的手机号格式!");
                return;
            }
            if (__Check.isEmpty(catpCha)) {
                __Toast.showMsgS("效验码不能为空!");
                return;
            }
            onShowDialog();
            Map map = new HashMap<>();
            map.put("mobile", phone);
            map.put("validate", catpCha);
            map.put("platform", "4");
            // Here loginParamsMap is merged last, so its keys override mobile, validate and
            // platform.
            if (!CommonUtils.isEmptyMap(loginParamsMap)) {
                map.putAll(loginParamsMap);
            }
            // Posts to the same log-in URL as doNorUserLogin, with mobile and validate in place of
            // username and password.
            new HttpClientSecurity().loadSecurityByUrl(R.string.sec_user_login_url, map, new HttpRespond() {
                @Override
                public void onSuccess(BaseBean beanJsonLogin) {
                    saveUserInfo(beanJsonLogin.getJsonStr());
                    if (beanJsonLogin.isCode()) {//登陆成功
                        refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean beanDto_user) {
                                if (beanDto_user.isCode()) {
                                    if (null != iRetrofitHttp) {
                                        iRetrofitHttp.onSuccess(beanDto_user);
                                    }
                                    onDimissDialog();
                                    Map<String, Object> eventMap = new HashMap<>();
                                    eventMap.put("登录成功", "手机");
                                    Tools.UM_Dplus("登录成功", eventMap);
                                    Tools.binDingToken(isLogin());
                                } else
                                    __Toast.showMsgS(beanDto_user.getMsg());
                            }

                            @Override
                            public void onThrowable(Throwable e) {
                                onDimissDialog();
                            }
                        });
                    } else {
                        // On a failure code only a toast is shown, and the caller's callback is
                        // not invoked in this branch.
                        __Toast.showMsgS(beanJsonLogin.getMsg());
                        onDimissDialog();
                    }
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iRetrofitHttp != null)
                        iRetrofitHttp.onThrowable(null);
                    __Toast.showMsgS("登录失败", Gravity.CENTER);
                    onDimissDialog();
                }

                @Override
                public void onFinish() {

                }
            });
        }

        @Override
        public void doDremoveAccount() {
        }

        @Override
        public void upUserDate(IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
        }

        @Override
        public void doNorUserLogin(String userName, String password, IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Short form: no extra map, and an empty captcha type and text.
            doNorUserLogin(null, userName, password, "", "", iRetrofitHttp);
        }

        @Override
        public void doFastUserLogin(String phone, String catpCha, IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Short form with no extra parameters.
            doFastUserLogin(null, phone, catpCha, iRetrofitHttp);
        }

        /**
         * "Wechat", "QQ" and "SinaWeibo" map to WEIXIN, QQ and SINA; the service's activity
         * hosts the authorization.
         */
        @Override
        public void doSharedUserLogin(String platformName, IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // Any name other than "Wechat" or "QQ", null included, falls through to SINA.
            SHARE_MEDIA platform = "Wechat".equals(platformName) ? SHARE_MEDIA.WEIXIN
                    : "QQ".equals(platformName) ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA;
            // activity here is the field inherited from Service_, the one passed to the
            // constructor.
            doSharedUserLogin(activity, null, platform, iRetrofitHttp);
        }

        @Override
        public void doSharedUserLogin(final Activity activity, final Map youxuanMap, final SHARE_MEDIA platform, final IRetrofitHttp.SimpleIRetrofitHttp iRetrofitHttp) {
            // The dialog opens, the platform is asked for the user's profile, and its id, name and
            // avatar are posted to the bind-check URL; the profile is reloaded on success. Cancel
            // and error results go through removeAccount, which closes the dialog and drops the
            // stored authorization.
            onShowDialog();
            UMAuthListener umAuthListener = new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    __Toast.showMsgS("授权成功");
                    // A null result map leaves uid, name and avatar as empty strings instead of
                    // failing.
                    String uid = "", name = "", iconurl = "";
                    if (null != map) {
                        uid = map.get("uid");
                        name = map.get("name");
                        iconurl = map.get("iconurl");
                    }
                    // openPlatform stays empty for any platform other than QQ, WEIXIN and SINA.
                    String openPlatform = "";
                    if (share_media.equals(SHARE_MEDIA.QQ))
                        openPlatform = "qq";
                    if (share_media.equals(SHARE_MEDIA.WEIXIN))
                        openPlatform = "weixin";
                    if (share_media.equals(SHARE_MEDIA.SINA))
                        openPlatform = "weibo";
                    //标示android端
                    Map map1 = new HashMap<>();
                    map1.put("openPlatform", openPlatform);
                    map1.put("openId", uid);
                    map1.put("platform", "4");
                    map1.put("portrait", iconurl);
                    map1.put("username", name);
                    // youxuanMap is merged last, so its keys override those above; the name-based
                    // overload passes null.
                    if (!CommonUtils.isEmptyMap(youxuanMap)) {
                        map1.putAll(youxuanMap);
                    }
                    new RetrofitServiceManager.Build().noRSCache().setMap(map1).setUrl(R.string.bind_check_url_do).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean beanJson) {
                            // On a success code the caller is notified by the profile reload, not
                            // by this bean. Code -2 goes to the caller as a success bean. Other
                            // codes become a Throwable carrying the server message, routed through
                            // this listener's own onThrowable.
                            if (beanJson.isCode()) {
                                refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
                                    @Override
                                    public void onSuccess(BaseBean beanDto_user) {
                                        if (iRetrofitHttp != null)
                                            iRetrofitHttp.onSuccess(beanDto_user);
                                        Tools.binDingToken(isLogin());
                                    }

                                    @Override
                                    public void onThrowable(Throwable e) {
                                        if (iRetrofitHttp != null)
                                            iRetrofitHttp.onThrowable(e);
                                    }
                                });
                                // The analytics event is logged right away with the platform name,
                                // without waiting for the reload.
                                Map<String, Object> eventMap = new HashMap<>();
                                eventMap.put("登录成功", share_media.getName());
                                Tools.UM_Dplus("登录成功", eventMap);
                            } else if (beanJson.getCode() == -2)
                                iRetrofitHttp.onSuccess(beanJson);
                            else
                                onThrowable(new Throwable(beanJson.getMsg()));
                        }

                        @Override
                        public void onThrowable(Throwable e) {
                            if (iRetrofitHttp != null)
                                iRetrofitHttp.onThrowable(e);
                            // Closes the dialog for network errors and for the rejected codes
                            // routed here; onFinish closes it again.
                            onDimissDialog();
                        }

                        @Override
                        public void onFinish() {
                            onDimissDialog();
                        }
                    }).create();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    __Toast.showMsgS("授权失败");
                    // Authorization errors and cancellations both clear the platform's stored
                    // authorization, and the caller's callback is not called on these paths.
                    removeAccount(activity, share_media);
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    __Toast.showMsgS("授权取消");
                    removeAccount(activity, share_media);
                }
            };
            // The result arrives asynchronously through umAuthListener; this method returns as
            // soon as the request starts.
            new UMShareAPI().getPlatformInfo(activity, platform, umAuthListener);
        }

        private void removeAccount(Activity activity, SHARE_MEDIA platform) {
            // Closes the progress dialog first, then asks UMShareAPI to delete the platform's
            // authorization for this activity; the outcome is only logged.
            onDimissDialog();
            UMShareAPI.get(activity.getApplicationContext()).deleteOauth(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Log.i(TAG, "删除授权成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.i(TAG, "删除授权失败:" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }

        /**
         * 绑定手机号码接口
         *
         * @param phoneNumber        手机号码
         * @param validateCode       验证码
         * @param simpleIRetrofitHttp 回调接口
         */
        @Override
        public void doUserBindPhone(String phoneNumber, String validateCode, final IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp) {

            // No local checks of phone or code; the caller gets the bean whatever its code, and
            // null on failure.
            Map map = new HashMap<>();
            map.put("mobile", phoneNumber);
            map.put("validate", validateCode);
            onShowDialog();
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.do_bindPhone_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean beanjson) {
                            if (simpleIRetrofitHttp != null)
                                simpleIRetrofitHttp.onSuccess(beanjson);
                            onDimissDialog();
                        }

                        @Override
                        public void onThrowable(Throwable e) {
                            if (simpleIRetrofitHttp != null)
                                simpleIRetrofitHttp.onThrowable(null);
                            onDimissDialog();
                        }

                        @Override
                        public void onFinish() {
                        }
                    }).create();
        }

        /**
         * 发送消息
         *
         * @param nickNames
         * @param content
         * @param simpleIRetrofitHttp
         */
        @Override
        public void sendMsg(String nickNames, String content, IRetrofitHttp.SimpleIRetrofitHttp simpleIRetrofitHttp) {
            // The caller's callback is handed straight to the request, with no dialog and no
            // wrapping.
            Map map = new HashMap<>();
            map.put("nickNames", nickNames);
            map.put("content", content);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.sendletter_url).setRetrofitHttp(simpleIRetrofitHttp).create();
        }

        @Override
        public void saveUserInfo(Model_User newDto) {
            // Replaces the shared reference, so the given object itself becomes the profile that
            // later reads and edits use.
            dto = newDto;
        }

        /**
         * 刷新用户信息
         */
        @Override
        public void rx_UpdateUserStatus() {
            // Only an event key is posted, not the profile, so receivers must read getDto and
            // isLogin themselves.
            Map rxMap = new HashMap();
            rxMap.put("event", _rx.RX_CHECKLOGIN);
            // The channel name is HomeActivity's Class.toString() text, "class " followed by its
            // full name, so subscribers must register under that same string.
            RxBus.sendRx(HomeActivity.class.toString(), rxMap);
        }

        //删除收藏
        public static void delCmtFav(Dto_Article data, IOkHttpEvent.ISimpleHttpEvent iUploadDataCallBack) {
            // A null article only shows a toast, and the callback is never called.
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            // Sent through doDataPost with submitType deleteFavor and the article's target id and
            // type.
            Map map = new HashMap<>();
            map.put("submitType", "deleteFavor");
            map.put("targetId", data.getTargetId());
            map.put("targetType", data.getTargetType());
            doDataPost(map, iUploadDataCallBack);

        }

        //添加收藏
        public static void addCmtFav(Dto_Article data, IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            String targetType = data.getTargetType();
            String targetId = data.getTargetId();
            // Adding a favourite uses its own URL and the keys type and objId rather than
            // targetType and targetId.
            Map map = new HashMap<>();
            map.put("type", targetType);
            map.put("objId", targetId);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.add_fav_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    // The raw JSON string is passed on whatever its code, so the caller decides
                    // success itself.
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onResult(beanJson.getJsonStr());
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onError();
                }

                @Override
                public void onFinish() {

                }
            }).create();
        }

        //删除踩
        public static void delTread(Dto_Article data, IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            // Same shape as delCmtFav, with submitType cancelTread.
            Map map = new HashMap<>();
            map.put("submitType", "cancelTread");
            map.put("targetId", data.getTargetId());
            map.put("targetType", data.getTargetType());
            doDataPost(map, iSimpleHttpEvent);
        }

        //删除赞
        public static void delCmtPraise(Dto_Article data, IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            // Same shape as delCmtFav, with submitType cancelPraise.
            Map map = new HashMap<>();
            map.put("submitType", "cancelPraise");
            map.put("targetId", data.getTargetId());
            map.put("targetType", data.getTargetType());
            doDataPost(map, iSimpleHttpEvent);
        }


        //添加赞
        public static void addArtPraise(Dto_Article data, IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            // Same shape as delCmtFav, with submitType praise.
            Map map = new HashMap<>();
            map.put("submitType", "praise");
            map.put("targetType", data.getTargetType());
            map.put("targetId", data.getTargetId());
            doDataPost(map, iSimpleHttpEvent);
        }

        //添加评论
        public static void addCmt(Dto_Article data, String msg, String referCmtId, String imgPath, int pkSite, final IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            if (data == null) {
                __Toast.showMsgS("网络错误,请刷新页面...");
                return;
            }
            // Returns early when isisBlankToast reports the content as blank.
            if (__Check.isisBlankToast("内容", msg)) {
                return;
            }
            Map map = new HashMap<>();
            map.put("targetType", data.getTargetType());
            map.put("targetId", data.getTargetId());
            map.put("content", msg);
            // A pkSite of 0 leaves out the pkSide key, while any other value such as 1 or -1 is
            // sent; referCmtId and picUrl are likewise sent only when non-empty.
            if (pkSite != 0)
                map.put("pkSide", pkSite);
            if (!TextUtils.isEmpty(referCmtId))
                map.put("referCmtId", referCmtId);
            if (!TextUtils.isEmpty(imgPath))
                map.put("picUrl", imgPath);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.add_cmt_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanJson) {
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onResult(beanJson.getJsonStr());
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onError();
                }

                @Override
                public void onFinish() {
                }
            }).create();
        }


        //数据提交参数
        public static void doDataPost(Map map, final IOkHttpEvent.ISimpleHttpEvent iSimpleHttpEvent) {
            // Shared endpoint for the submitType-based actions above; both the result and the
            // error callback are optional.
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.data_post_do_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean beanjson) {
                    // onResult receives the raw JSON whatever its code; onError carries no detail.
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onResult(beanjson.getJsonStr());
                }

                @Override
                public void onThrowable(Throwable e) {
                    if (iSimpleHttpEvent != null)
                        iSimpleHttpEvent.onError();
                }

                @Override
                public void onFinish() {
                }
            }).create();
        }

        //提交吐槽
        public static void sendPickMsg(String liveId, String msg, String imgUrl, IOkHttpEvent.ISimpleHttpEvent iUploadDataCallBack) {
            // A pick message is a live comment with rewardMoney -1, which doSendCmt treats as no
            // reward.
            doSendCmt(msg, liveId, -1, imgUrl, iUploadDataCallBack);
        }


        //打赏
        public static void sendReward(String liveId, int rewardMoney, IOkHttpEvent.ISimpleHttpEvent iUploadDataCallBack) {
            // A reward is sent with empty text and image, so only targetType, submitType, targetId
            // and rewardMoney reach the request; passing -1 as rewardMoney would drop that key.
            doSendCmt("", liveId, rewardMoney, "", iUploadDataCallBack);
        }


        //直播发表评论
        public static void doSendCmt(String msg, String liveId, int rewardMoney, String imgUrl, IOkHttpEvent.ISimpleHttpEvent iUploadDataCallBack) {
            Map map = new HashMap<>();
            // targetType is fixed for every live comment. -1 for rewardMoney is the value that
            // leaves the key out, so a reward of 0 is still sent.
            map.put("targetType", 18);
            map.put("submitType", "live-send-cmt");
            map.put("targetId", liveId);
            if (__Check.notBlank(msg))
                map.put("content", msg);
            if (rewardMoney != -1)
                map.put("rewardMoney", rewardMoney);
            if (__Check.notBlank(imgUrl))
                map.put("picUrl", imgUrl);
            doDataPost(map, iUploadDataCallBack);
        }
    }
}
