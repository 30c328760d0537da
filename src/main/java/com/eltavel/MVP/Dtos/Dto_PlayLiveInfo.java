/*
 * Holds the details of a live activity read from a server response, along with the viewer's local
 * playback settings. getMode builds a new instance from the response's result object, and
 * setOnLinePeople refreshes only the online count on an existing instance. The full-screen and
 * barrage fields are set only through their setters. isBarrage depends on isFull, and
 * getBarrageData supplies the three barrage display choices.
 */
package com.eltavel.MVP.Dtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dto_PlayLiveInfo {

    private String activityId; // 活动id
    private String onlineCount; // 当前在线人数
    private String name;// 标题
    private String info;// 简介
    private String endTime;//结束时间
    private String hostName;//主持人名称
    private String startTime;//开始时间
    private String hostPicUrl;// 头像
    private String bgPicUrl;// 封面
    private String status;// 状态
    /**
     * Not read from the response; it stays false until setFull is called.
     */
    private boolean isFull;// 是否全屏
    private boolean isBarrage; //是否已开启弹幕
    private int showBarrageType; //  弹幕展示的方式


    /**
     * Each field is read from the result object by key. Because every default is a String,
     * getResultParams returns asText() or the default, so the String casts hold. Missing keys give
     * "", or "0" for onlineCount. isFull, isBarrage and showBarrageType are left at false, false
     * and 0.
     */
    public static Dto_PlayLiveInfo getMode(String result) {
        BaseBean bean = new BaseBean(result);
        Dto_PlayLiveInfo info = new Dto_PlayLiveInfo();
        info.setActivityId((String) bean.getResultParams("","activityId"));
        info.setOnlineCount((String) bean.getResultParams("0","onlineCount"));
        info.setName((String) bean.getResultParams("","name"));
        info.setInfo((String) bean.getResultParams("","info"));
        info.setEndTime((String) bean.getResultParams("","endTime"));
        info.setHostName((String) bean.getResultParams("","hostName"));
        info.setStartTime((String) bean.getResultParams("","startTime"));
        info.setHostPicUrl((String) bean.getResultParams("","hostPicUrl"));
        info.setBgPicUrl((String) bean.getResultParams("","bgPicUrl"));
        info.setStatus((String) bean.getResultParams("","status"));
        return info;
    }
    /**
     * Parses a fresh response, overwrites only onlineCount and returns the same instance that was
     * passed in, so the other fields keep their values.
     */
    public static Dto_PlayLiveInfo setOnLinePeople(Dto_PlayLiveInfo info, String result) {
        BaseBean bean = new BaseBean(result);
        info.setOnlineCount((String) bean.getResultParams("0","onlineCount"));
        return info;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only this setter returns the instance; the others return void.
     */
    public Dto_PlayLiveInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getBgPicUrl() {
        return bgPicUrl;
    }

    public void setBgPicUrl(String bgPicUrl) {
        this.bgPicUrl = bgPicUrl;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    public boolean isBarrage() {
        // Barrage counts as on only in full screen: with isFull false, this returns false whatever
        // setBarrage stored.
        return isFull() ? isBarrage : false;
    }

    public void setBarrage(boolean barrage) {
        isBarrage = barrage;
    }

    public int getShowBarrageType() {
        return showBarrageType;
    }

    public void setShowBarrageType(int showBarrageType) {
        this.showBarrageType = showBarrageType;
    }

    public List<Map<String,String>> getBarrageData() {
        // Builds a new list on each call: three maps, each with a single "content" entry, in the
        // order full screen, top of screen, bottom of screen.
        List<Map<String, String>> list = new ArrayList<>();
        for (String barrage:new String[]{"全屏", "幕上", "幕下"}) {
            Map<String, String> map = new HashMap<>();
            map.put("content", barrage);
            list.add(map);
        }
        return list;
    }
}
