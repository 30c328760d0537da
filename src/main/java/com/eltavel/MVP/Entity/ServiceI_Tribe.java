/*
 * Declares the tribe request operations and one implementation, Service_Tribe. Service_Tribe turns
 * each call into a parameter map and sends it through RetrofitServiceManager.Build, choosing the
 * endpoint by a string resource id. Results reach the caller through an
 * IRetrofitHttp.SimpleIRetrofitHttp callback. Most methods wrap that callback in an anonymous one
 * that null-checks it before forwarding; a few hand it straight to the builder and return the
 * Subscriber that create() yields. The save, sign-up and user-follow calls bracket the request
 * with onShowDialog and onDimissDialog from Service_, and several handlers toast the server
 * message when isCode() is false.
 */
package com.eltavel.MVP.Entity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Methods declared to return Subscriber hand back the value of create(); the void methods discard
 * it, so those requests can be observed only through the callback.
 */
public  interface ServiceI_Tribe {
    Subscriber doTribeAuthorize(String tribeId,String userId,int type, IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber doTribeSignin(int tribeId, IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber getTribeListByPageNum(int pageNo, int types, IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber getTribeMemberList(int tribeId, int types, int pageSize, int pageNo, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void modifyTribeInfo(Model_Tribe DATA, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void saveTribeInfo(Model_Tribe DATA, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getTribeInfoById(String id, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getTribeApplyListByPageNum(int pageNo, int pageSize, boolean flag, int id, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getTribeApplyInfoById(String id, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void updateTribeApplyInfo(Model_Tribe.TribeApply data, IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber getTribeArticleListByPageNum(int pageNo, int pageSize, int types, int includeTop, int tribeId, IRetrofitHttp.SimpleIRetrofitHttp callback);

    void onTribeSaveOrModify(int sendAudit,  int id, String name, String info, List<String> tags, String picUrl, IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber getTribeArticleRecommentList(int pageNo,int pageSize,int includeTop,IRetrofitHttp.SimpleIRetrofitHttp callback);
    Subscriber getTribeArticleNewsList(int pageNo,int pageSize,int includeTop,IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getTribeLabelList(IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getTribeCreateTips(IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getFocusPhotoLinkList(int pageInt,IRetrofitHttp.SimpleIRetrofitHttp callback);
    void getHotPhotoLinkList(int pageInt,IRetrofitHttp.SimpleIRetrofitHttp callback);
    void onTribeFollow(String id, int isCancel,String tribeName ,IRetrofitHttp.SimpleIRetrofitHttp callback);
    void onUserFollow(int id, IRetrofitHttp.SimpleIRetrofitHttp callback);

    /**
     * Each method builds a new map and builder per call, and the class declares no fields of its
     * own, so concurrent calls share nothing here beyond what Service_ holds.
     */
    class  Service_Tribe extends Service_ implements ServiceI_Tribe{

        public Service_Tribe(Activity context) {
            super(context);
        }

        /**
         * Only delegates to Service_, so its behaviour is exactly the superclass's.
         */
        @Override
        public void onToggleOpenDialog(boolean Toggle) {
            super.onToggleOpenDialog(Toggle);
        }

        /**
         * 获取部落详情
         * @param id
         * @param callback
         */
        @Override
        public void getTribeInfoById(String id, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // The id goes into the map exactly as passed, and HashMap accepts a null id without
            // complaint.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("id",id);
            // noRSCache is called on this builder and on every other builder in this class except
            // the hot-topic request.
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_Info_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            // An exception thrown by the caller's handler is caught and printed
                            // here instead of propagating out of this handler.
                            try {
                                if (callback != null) callback.onSuccess(DATA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            try {
                                if (callback != null) callback.onThrowable(throwable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Unlike the two handlers above, onFinish is forwarded without a try
                            // block, so an exception from the caller's onFinish is not caught
                            // here.
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 创建保存部落
         * @param DATA
         * @param callback
         */
        @Override
        public void saveTribeInfo(Model_Tribe DATA, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // Passes sendAudit 1 and every field of DATA. DATA must be non-null, and getTags()
            // must return a non-null list because onTribeSaveOrModify iterates it.
            onTribeSaveOrModify(1,DATA.getId(),DATA.getName(),DATA.getInfo(),DATA.getTags(),DATA.getPicUrl(),callback);
        }

        /**
         * 修改部落信息
         * @param DATA
         * @param callback
         */
        @Override
        public void modifyTribeInfo(Model_Tribe DATA, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // Sends the same arguments as saveTribeInfo, including sendAudit 1, so the request
            // depends only on the contents of DATA.
            onTribeSaveOrModify(1,DATA.getId(),DATA.getName(),DATA.getInfo(),DATA.getTags(),DATA.getPicUrl(),callback);
        }

        /**
         * Builds the create-or-update request. sendAudit and id are always sent, name is required,
         * and tags, info and picUrl are added only when non-empty.
         */
        @Override
        public void onTribeSaveOrModify(int sendAudit,int id, String name, String info, List<String> tags, String picUrl, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("sendAudit",sendAudit);
            mParams.put("id",id);
                // When isisBlankToast returns true the method returns here, before onShowDialog,
                // so no dialog is opened and the callback is never invoked.
                if(__Check.isisBlankToast("部落名称",name)){
                 return;
                }
            mParams.put("name",name);
            // Each tag is followed by a comma, so ["a","b"] gives "a,b,". An empty list leaves
            // tagStr empty and the tags key is omitted; a null list throws a NullPointerException
            // in the loop.
            String tagStr="";
                for (String s:tags) {
                    tagStr+=s+",";
                }
            if(!TextUtils.isEmpty(tagStr)) {
                mParams.put("tags",tagStr);
            }
            if(!TextUtils.isEmpty(info)) {
                mParams.put("info",info);
            }
            if(!TextUtils.isEmpty(picUrl)) {
                mParams.put("picUrl",picUrl);
            }
            // Shown only after validation passes; both onSuccess and onThrowable below dismiss it.
            onShowDialog();
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_SaveOrModify_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            // The caller's onSuccess runs only when isCode() is true. Otherwise
                            // the server message is toasted and the caller gets no onSuccess, only
                            // the separate onFinish.
                            if(DATA.isCode()){
                                if (callback != null) callback.onSuccess(DATA);
                            }else {
                                __Toast.showMsgS(DATA.getMsg()); }
                            onDimissDialog();
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            // The caller receives null rather than the original throwable, so the
                            // cause cannot be inspected downstream.
                            if (callback != null) callback.onThrowable(null);
                            onDimissDialog();
                        }

                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 获取部落成员列表
         * @param tribeId
         * @param types
         * @param pageSize
         * @param pageNo
         * @param callback
         */
        @Override
        public Subscriber getTribeMemberList(int tribeId, int types,int pageSize,int pageNo, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // The caller's callback goes straight to the builder, with no null check or dialog.
            // The types argument is sent under the key "type".
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("pageNo",pageNo);
            mParams.put("pageSize",pageSize);
            mParams.put("tribeId",tribeId);
            mParams.put("type",types);
            return  new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_MemberList_url)
                    .setRetrofitHttp(callback).create();
        }

        /**
         * 获取部落列表
         * @param pageNo
         * @param types
         * @param callback
         */
        @Override
        public Subscriber getTribeListByPageNum(int pageNo, int types, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // types is sent as orderType and includeFollowed is fixed at 1. No pageSize key is
            // sent, unlike the member and article lists.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("pageNo",pageNo);
            mParams.put("orderType",types);
            mParams.put("includeFollowed",1);
            return new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_List_url)
                    .setRetrofitHttp(callback)
                    .create();
        }

        /**
         * 部落签到
         * @param tribeId
         * @param callback
         */
        @Override
        public Subscriber doTribeSignin(int tribeId, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("tribeId",tribeId);
            // The wrapper only null-checks and forwards each event; it adds no toast, dialog or
            // isCode() check.
            return   new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_Signin_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                                if(callback != null)callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (callback != null) callback.onThrowable(throwable);
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 部落授权
         * @param tribeId
         * @param userId
         * @param type
         * @param callback
         */
        @Override
        public Subscriber doTribeAuthorize(String tribeId, String userId, int type, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // tribeId and userId are Strings here, while doTribeSignin takes an int tribeId; both
            // are placed in the map as given.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("tribeId",tribeId);
            mParams.put("userId",userId);
            mParams.put("type",type);
            return    new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_Authorize_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            // Each handler first runs the SimpleIRetrofitHttp default for the
                            // event and then forwards the event to the caller.
                            super.onSuccess(DATA);
                            if (callback != null) callback.onSuccess(DATA);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (callback != null) callback.onFinish();
                        }

                        @Override
                        public void onThrowable(Throwable throwable) {
                            super.onThrowable(throwable);
                            if (callback != null) callback.onThrowable(throwable);
                        }
                    }).create();
        }

        /**
         * 今日推荐列表
         * @param pageNo
         * @param pageSize
         * @param includeTop
         * @param callback
         */
        @Override
        public Subscriber getTribeArticleRecommentList(int pageNo, int pageSize, int includeTop, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // Uses types 1 and tribeId -1, which is the today list with no tribe filter, per the
            // article list's parameter notes.
            return  getTribeArticleListByPageNum(pageNo,pageSize,1,includeTop,-1,callback);
        }

        /**
         * 部落资讯列表
         * @param pageNo
         * @param pageSize
         * @param includeTop
         * @param callback
         */
        @Override
        public Subscriber getTribeArticleNewsList(int pageNo, int pageSize, int includeTop, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // Uses types 2 and tribeId -1, which is the news list with no tribe filter.
            return  getTribeArticleListByPageNum(pageNo,pageSize,2,includeTop,-1,callback);
        }

        /**
         * 文章列表
         * @param pageNo
         * @param pageSize
         * @param types  1今日、2资讯
         * @param includeTop 是否包含头条
         * @param tribeId 为-1时不按部落筛选
         * @param callback
         */
        @Override
        public Subscriber getTribeArticleListByPageNum(int pageNo, int pageSize, int types, int includeTop, int tribeId,  final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // The caller's callback goes straight to the builder, so a null callback is not
            // guarded here.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("pageNo",pageNo);
            mParams.put("pageSize",pageSize);
            mParams.put("type",types);
            mParams.put("includeTop",includeTop);
            // -1 is the sentinel for no tribe filter. With tribeId 5 the map gets tribeId=5; with
            // -1 the key is left out entirely.
            if(tribeId!=-1) {
                mParams.put("tribeId", tribeId);
            }
            return new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_Article_List_url)
                    .setRetrofitHttp(callback)
                    .create();
        }

        /**
         * 标签列表
         * @param callback
         */
        @Override
        public void getTribeLabelList(final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // No parameter map is set; the request carries only the URL and the noRSCache flag.
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setUrl(R.string.tribe_TagList_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback != null) callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (callback != null) callback.onThrowable(throwable);
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 创建部落提示
         * @param callback
         */
        @Override
        public void getTribeCreateTips(final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // Same shape as getTribeLabelList: no parameters, and each event is forwarded after a
            // null check.
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setUrl(R.string.tribe_CreateTips_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback != null) callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (callback != null) callback.onThrowable(throwable);
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 焦点图列表
         * @param pageInt
         */
        @Override
        public void getFocusPhotoLinkList(int pageInt, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("pageSize",pageInt);
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setUrl(R.string.tribe_Pic_Focus_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback != null) callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (callback != null) callback.onThrowable(throwable);
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        /**
         * 热门话题
         * @param pageInt
         */
        @Override
        public void getHotPhotoLinkList(int pageInt, IRetrofitHttp.SimpleIRetrofitHttp callback) {
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("pageSize",pageInt);
            // This builder chain does not call noRSCache, unlike every other request in this
            // class.
            new RetrofitServiceManager.Build()
                    .setUrl(R.string.tribe_HotSubject_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback != null) callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (callback != null) callback.onThrowable(throwable);
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        @Override
        public void getTribeApplyListByPageNum(int pageNo, int pageSize, boolean flag, int id, IRetrofitHttp.SimpleIRetrofitHttp callback) {
        }

        @Override
        public void getTribeApplyInfoById(String id, IRetrofitHttp.SimpleIRetrofitHttp callback) {
        }

        @Override
        public void updateTribeApplyInfo(Model_Tribe.TribeApply data, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // tribeApplyId, tribeArtId and signUpInfo are always sent; phone, trueName and picUrl
            // are sent only when non-empty. data must be non-null.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("tribeApplyId",data.getTribeApplyId());
            mParams.put("tribeArtId",data.getTribeArtId());
            mParams.put("signUpInfo",data.getSignUpInfo());
            if(!TextUtils.isEmpty(data.getPhone()))
            mParams.put("phone",data.getPhone());
            if(!TextUtils.isEmpty(data.getTrueName()))
            mParams.put("trueName",data.getTrueName());
            if(!TextUtils.isEmpty(data.getPicUrl())) {
                mParams.put("picUrl", data.getPicUrl());
            }
            // Dismissed in both onSuccess and onThrowable below.
            onShowDialog();
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_ActivitySignup_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            // The caller's onFinish is invoked here: right after onSuccess when
                            // isCode() is true, and on its own otherwise. The server message is
                            // toasted in both cases, but only when a callback exists.
                            if(callback!=null) {
                                if(DATA.isCode()) {
                                    callback.onSuccess(DATA);
                                    callback.onFinish();
                                }else{
                                    callback.onFinish();
                                } __Toast.showMsgS(DATA.getMsg());}
                            onDimissDialog();
                        }

                        // Empty, so the caller's onFinish fires only from onSuccess above and
                        // never on the throwable path.
                        @Override
                        public void onFinish() {

                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            // Forwards null instead of the throwable, then dismisses the dialog.
                            if (callback != null) callback.onThrowable(null);
                            onDimissDialog();
                        }

                    }).create();
        }

        @Override
        public void onTribeFollow(String id, int isCancel,final String tribeName,final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // isCancel is sent as given. tribeName is not sent; it is used only for the event map
            // built on success.
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("id",id);
            mParams.put("isCancel",isCancel);
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.tribe_Follow_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            // When isCode() is true, the tribe name is passed to Tools.UM_Dplus
                            // under a fixed event label; otherwise the message is toasted centred.
                            // The caller's onSuccess runs in both cases, so it must check isCode()
                            // itself.
                            if (DATA.isCode()) {
                                Map<String,Object>  user = new HashMap<>();
                                user.put("部落名称",tribeName);
                                Tools.UM_Dplus("关注某个部落",user);
                            } else {
                                __Toast.showMsgS(DATA.getMsg(), Gravity.CENTER);
                            }
                            if (callback != null) callback.onSuccess(DATA);
                        }

                        @Override
                        public void onThrowable(Throwable throwable) {
                            // The caller gets null, not the throwable. No dialog is involved in
                            // this request.
                            if (callback != null) callback.onThrowable(null);
                        }

                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }

        @Override
        public void onUserFollow(final int userId, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // The dialog opens before the map is built and is dismissed first thing in both
            // onSuccess and onThrowable.
            onShowDialog();
            Map<String,Object> mParams = new HashMap<>();
            mParams.put("followUserId",userId);
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(mParams)
                    .setUrl(R.string.submitFollowUser_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            onDimissDialog();
                            // Same pattern as onTribeFollow, with the user id as the event value.
                            // The caller's onSuccess runs whether or not isCode() is true.
                            if (DATA.isCode()) {
                                Map<String,Object>  user = new HashMap<>();
                                user.put("userid",userId);
                                Tools.UM_Dplus("关注某个用户",user);
                            } else {
                                __Toast.showMsgS(DATA.getMsg(), Gravity.CENTER);
                            }
                            if (callback != null) callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            onDimissDialog();
                            // Forwards null rather than the throwable.
                            if (callback != null) callback.onThrowable(null);
                        }

                        @Override
                        public void onFinish() {
                            if (callback != null) callback.onFinish();
                        }
                    }).create();
        }
    }
}
