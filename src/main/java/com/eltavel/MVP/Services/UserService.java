/*
 * Keeps the current user as one static UserBean and builds every user operation around it: parsing
 * server JSON into a UserBean, replacing, patching or clearing the stored user, and sending
 * profile, password and logout requests through UserClient callbacks. A login check fetches the
 * user from the server. On success it saves the parsed bean and broadcasts a "checklogin" event
 * for the home screen. On failure it clears the user and drops one third-party authorization.
 * Whether a user is logged in depends only on the stored account id, so every path that saves or
 * clears cBean changes isLogin.
 */
package com.eltavel.MVP.Services;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.zeylibrary.Utils.Utils;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IUserEvent;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.UserBean;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.UserClient;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    /**
     * Created in getInstance. save swaps the reference, update mutates it in place, and del swaps
     * in an empty bean.
     */
    private static UserBean cBean;

    private static UserService instance;

    /**
     * Static guard against overlapping login checks. It is set before the request starts and
     * cleared in both onResult and onError.
     */
    private static boolean isStartCheckLoader = false;//开关：是否正在验证用户
    /**
     * One client is reused by every CheckLoader call, which calls cancel() on it before
     * configuring the next check. The other requests each build their own client.
     */
    private UserClient CheckLoader = new UserClient();

    private UserService() {
    }

    /**
     * 单例
     */
    public static synchronized UserService getInstance() {
        if (instance == null) {
            cBean = new UserBean();
            instance = new UserService();
        }
        return instance;
    }

    /**
     * 判断用户是否登录
     */
    public boolean isLogin() {
        // Only a non-blank account id counts. For example, a bean parsed from JSON without "id" is
        // treated as logged out even if its other fields are filled.
        return __Check.notBlank(cBean.getAccountId());
    }


    /**
     * 保存当前登录用户
     */
    public void save(UserBean mBean) {
        // Stores the given reference itself, so later changes to mBean change the current user.
        cBean = mBean;
    }

    /**
     * 删除用户登录信息
     */
    public void del() {
        cBean = new UserBean();
    }

    /**
     * 用指定对象替换当前用户的变量
     * accountId	用户id
     * userName	 用户名
     * userLineBean 用户详细信息
     */
    public void update(UserBean mBean) {
        // Copies three fields into the existing bean instead of replacing it, so code already
        // holding cBean sees the new values. The UserLineBean object becomes shared with mBean.
        cBean.setAccountId(mBean.getAccountId());
        cBean.setUserName(mBean.getUserName());
        cBean.setUserLineBean(mBean.getUserLineBean());
    }

    /**
     * 查询目前登录用户的对象
     */
    public UserBean query() {
        return cBean;
    }


    /**
     * Returns the same shared object as query(), so changes made through it alter the current user
     * directly.
     */
    public UserBean getCBean() {
        return cBean;
    }

    /**
     * Logs the bean passed in, not the stored user.
     */
    public void toString(UserBean mBean) {
        Log.i("TAGSS", "mBean : " + mBean.toString());
    }


    /**
     * 实体类接口，为实体类添加JSon信息
     */
    public UserBean getModel(String params) {
        // A new bean is returned on every path. Blank params give an empty bean, which isLogin
        // treats as logged out.
        UserBean UserBean = new UserBean();
        if (UserBean != null) {
            if (__Check.notBlank(params)) {
                Map ParserMap = Tools.parserToMap(params);//解析jsonStr

                Map<String, Object> data = null;
                try {
                    // result不是Map时转换失败，改用整个解析结果
                    data = (Map<String, Object>) (ParserMap.get("result") != null ? ParserMap.get("result") : "");
                    if (data == null) return UserBean;
                } catch (Exception e) {
                    data = ParserMap;
                } finally {
                    // The fields are filled in finally, so they are set both when "result" was a
                    // map and after the fallback.
                    if (data != null) {
                        UserBean.setAccountId(data.get("id") != null ? data.get("id").toString() : "");
                        UserBean.setUserName(data.get("username") != null ? data.get("username").toString() : "");

                        // getUserLineBean() must return an object for a fresh UserBean. These
                        // calls run in finally, so an exception here reaches the caller.
                        UserBean.getUserLineBean().setMsg(data.get("msg") != null ? data.get("msg").toString() : "");
                        UserBean.getUserLineBean().setQdMoney(data.get("qdMoney") != null ? data.get("qdMoney").toString() : "");
                        UserBean.getUserLineBean().setMoney(data.get("money") != null ? data.get("money").toString() : "");
                        UserBean.getUserLineBean().setFans(data.get("fans") != null ? data.get("fans").toString() : "");
                        UserBean.getUserLineBean().setGarageCount(data.get("garageCount") != null ? data.get("garageCount").toString() : "");
                        UserBean.getUserLineBean().setGrade(data.get("grade") != null ? data.get("grade").toString() : "");
                        UserBean.getUserLineBean().setFollow(data.get("follow") != null ? data.get("follow").toString() : "");
                        UserBean.getUserLineBean().setPortrait(data.get("portrait") != null ? data.get("portrait").toString() : "");
                        UserBean.getUserLineBean().setQuestionCount(data.get("questionCount") != null ? data.get("questionCount").toString() : "");
                        UserBean.getUserLineBean().setNickName(data.get("nickName") != null ? data.get("nickName").toString() : "");
                        UserBean.getUserLineBean().setNotice(data.get("notice") != null ? data.get("notice").toString() : "");
                        UserBean.getUserLineBean().setArtCount(data.get("artCount") != null ? data.get("artCount").toString() : "");
                        UserBean.getUserLineBean().setAvatar(data.get("avatar") != null ? data.get("avatar").toString() : "");
                        UserBean.getUserLineBean().setIntegral(data.get("integral") != null ? data.get("integral").toString() : "");
                        UserBean.getUserLineBean().setPhone(data.get("phone") != null ? data.get("phone").toString() : "");
                        UserBean.getUserLineBean().setEmail(data.get("email") != null ? data.get("email").toString() : "");
                        UserBean.getUserLineBean().setIdcard(data.get("idcard") != null ? data.get("idcard").toString() : "");
                        UserBean.getUserLineBean().setSex(data.get("sex") != null ? data.get("sex").toString() : "");
                        UserBean.getUserLineBean().setProvince(data.get("province") != null ? data.get("province").toString() : "");
                        UserBean.getUserLineBean().setProvinceId(data.get("provinceId") != null ? data.get("provinceId").toString() : "");
                        UserBean.getUserLineBean().setCity(data.get("city") != null ? data.get("city").toString() : "");
                        UserBean.getUserLineBean().setCityId(data.get("cityId") != null ? data.get("cityId").toString() : "");
                        UserBean.getUserLineBean().setTrueName(data.get("trueName") != null ? data.get("trueName").toString() : "");
                        UserBean.getUserLineBean().setBirthday(data.get("birthday") != null ? data.get("birthday").toString() : "");
                        UserBean.getUserLineBean().setScore(data.get("score") != null ? data.get("score").toString() : "");
                        // Any present value whose text is not exactly "0" counts as bound. For
                        // example, "1" gives true, while "0" or a missing key gives false.
                        UserBean.getUserLineBean().setBindPhone(data.get("isBindPhone") != null && !"0".equals(data.get("isBindPhone").toString()));
                    }
                }
            }

        }
        return UserBean;
    }


    /**
     * 提交当前用户信息的统一更新方法
     */
    public void updateUser(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {

        // The request body is read from cBean at call time, so callers must edit the current bean
        // before calling. The broadcast here does not change what is sent.
        updateUserStatus();// 刷新用户信息

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("submitType", "edit-user-indfo");
        map.put("sex", getCBean().getUserLineBean().getSex());
        map.put("email", getCBean().getUserLineBean().getEmail());
        map.put("phone", getCBean().getUserLineBean().getPhone());
        map.put("cityId", getCBean().getUserLineBean().getCityId());
        map.put("idcard", getCBean().getUserLineBean().getIdcard());
        map.put("nickName", getCBean().getUserLineBean().getNickName());
        map.put("trueName", getCBean().getUserLineBean().getTrueName());
        map.put("birthday", getCBean().getUserLineBean().getBirthday());
        map.put("portrait", getCBean().getUserLineBean().getPortrait());
        map.put("provinceId", getCBean().getUserLineBean().getProvinceId());

        // A fresh client is used, so a running login check cannot cancel this request.
        new UserClient()
                .setDataMap(map)
                .setReqType("POST")
                .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.do_updateUser_url))
                .setHttpEvent(iHttpStr)
                .start();
    }

    /**
     * 显示对话框并更新用户信息，完成后重新验证登录
     */
    public void updateUser(final PopDialogFragment dialog) {
        // The dialog is shown before the request and dismissed only inside onResult.
        dialog.show();
        updateUser(new IOkHttpEvent.ISimpleHttpEvent() {
            @Override
            public void onResult(final String jsonStr) {
                // The toast and dismiss happen before the recheck, so they do not depend on
                // whether the check runs or succeeds.
                BaseBean baseBean = new BaseBean(jsonStr);
                __Toast.showMsgS(baseBean.getMsg());
                dialog.dismiss();
                // Refetches the user so cBean matches what the server stored. The refetch is
                // skipped silently if a check is already running or there is no connection.
                CheckLoader();
            }
        });
    }

    /**
     * 修改登录密码
     */
    public void updatePwd(final PopDialogFragment dialog, String oldPwd, String newPwd1, String newPwd2) {
        // Only shows the server message. The stored user is left as is and no login check follows.
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("submitType", "edit-user-pwd");// 修改登录密码
        map.put("oldPwd", oldPwd);// 原来密码
        map.put("newPwd1", newPwd1);// 新密码
        // Both new passwords are sent as typed; nothing here compares them, so the server's reply
        // message reports any mismatch.
        map.put("newPwd2", newPwd2);// 确认密码

        new UserClient().setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.do_updatePwd_url))
                .setDataMap(map)
                .setReqType("POST")
                .setHttpEvent(new IOkHttpEvent.ISimpleHttpEvent() {
                    @Override
                    public void onResult(String jsonString) {
                        BaseBean baseBean = new BaseBean(jsonString);
                        __Toast.showMsgS(baseBean.getMsg());
                        dialog.dismiss();
                    }
                })
                .start();
    }


    /**
     * 用户登录验证方法
     */
    public void CheckLoader() {
        // Runs the check without a callback.
        CheckLoader(null);
    }

    /**
     * 重载用户验证方法，提供回调状况
     */
    public void CheckLoader(final IUserEvent.ISimpleUserEvent userEvent) {
        // If a check is already running or there is no connection, this returns without calling
        // userEvent, so the caller gets neither onSucces nor onFail.
        if (!isStartCheckLoader && Utils.isConnection()) {
            // The flag is set before start(), so a second call during the request is ignored.
            isStartCheckLoader = true;
            CheckLoader.cancel()
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.getuser_url) + "?type=1")
                    .setReqType("GET")
                    .setHttpEvent(new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(String jsonString) {
                            // The flag is cleared first so that code run by the callbacks below
                            // can start a new check.
                            isStartCheckLoader = false;
                            BaseBean bb = new BaseBean(jsonString);
                            if (bb.isCode()) {
                                // Replaces the stored user with a new bean, so references obtained
                                // earlier from query() no longer point to the current user.
                                UserService.getInstance().save(getModel(jsonString));
                                updateUserStatus();//刷新首页登录状态
                            } else {
                                userNullAndremoveAccount();
                            }
                            // onSucces fires for both a valid and an expired login. It only means
                            // a reply arrived, so callers should read isLogin() for the outcome.
                            if (userEvent != null) {
                                userEvent.onSucces();
                            }
                            // Token binding receives the login state after the save or clear
                            // above.
                            Tools.binDingToken(UserService.getInstance().isLogin());
                        }

                        @Override
                        public void onError() {
                            // A network error leaves the stored user unchanged.
                            isStartCheckLoader = false;
                            if (userEvent != null) {
                                userEvent.onFail();
                            }
                        }
                    }).start();
        }
    }

    /**
     * 用户信息初始化，并删除已授权账户
     */
    private void userNullAndremoveAccount() {
        del();//用户登录失效，清除本地用户信息
        ShareSDK.initSDK(__App.getAppContext());
        final String[] SAr_Platform = {QQ.NAME, Wechat.NAME, SinaWeibo.NAME};
        // The loop stops at the first platform with a valid authorization, checked in the order
        // QQ, Wechat, SinaWeibo. If QQ and Wechat are both valid, only QQ is removed.
        for (String Name : SAr_Platform) {
            Platform platform = ShareSDK.getPlatform(Name);
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
                break;
            }
        }
    }

    /**
     * 退出登陆分为三步
     * 第一步：删除本地用户信息
     * 第二步：移除已授权的第三方登录
     * 第三步：POST服务器用户已下线消息
     */
    public void ClearData(final IUserEvent.ISimpleUserEvent userEvent) {

        // Local clearing and the home refresh happen before the logout request, so the local
        // logout does not wait on the server.
        userNullAndremoveAccount();
        updateUserStatus();// 删除本地信息，首页刷新未登录状态
        final Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("targetId", "bm");
        new UserClient().setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.loginout_url_do))
                .setReqType("POST")
                .setDataType(2)
                .setDataMap(dataMap)
                .setHttpEvent(new IOkHttpEvent.ISimpleHttpEvent() {
                    @Override
                    public void onResult(String jsonString) {
                        // The callback fires only on a reply. No error handler is set here, so a
                        // failed request never calls userEvent.
                        if (userEvent != null) {
                            userEvent.onSucces();
                        }
                    }
                })
                .start();
        // Runs right after start(), not in the callback. The user was already cleared above, so
        // isLogin() is false here.
        Tools.binDingToken(getInstance().isLogin());
    }

    /**
     * 通知首页刷新登录状态
     */
    public void updateUserStatus() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "checklogin");// 刷新用户信息
        // Receivers must listen under the same key, HomeActivity.class.toString(), which is the
        // text "class " followed by the full class name.
        MyApplication.sendRx(HomeActivity.class.toString(), map);
    }
}
