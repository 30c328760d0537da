/*
 * Holds a live broadcast's details parsed from a JSON response, plus client-side display state for
 * fullscreen and the on-screen comment overlay. getMode builds a fresh bean from the "result" map
 * of the response. setOnLinePeople later refreshes only the online count on an existing bean. The
 * parsed fields are strings, the display fields change only through their setters, and whether the
 * overlay counts as visible depends on fullscreen.
 */
package com.eltavel.MVP.Entity;

import com.eltavel.MVP.Dtos.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayLiveInfoBean {

    /**
     * onlineCount : 62460
     * endTime :
     * status : 1
     * hostName :
     * startTime : 2017-04-01 08:53:00
     *     直播状态  状态(0:未开始 1:直播 2:结束 3:回顾)
     *    status
     */

    private String activityId;
    private String onlineCount;
    private String name;
    private String info;
    private String endTime;
    private String status;
    private String hostName;
    private String startTime;
    private String hostPicUrl;
    private String bgPicUrl;
    /**
     * Read through isBarrage, which reports false whenever isFull is false.
     */
    private boolean isBarrage; //弹幕 可见状态
    private int showBarrageType ; //弹幕位置

    private boolean isFull ;//当前 全屏，横屏状态


    /**
     * Reads each field from the result map through BaseBean.getMapResult, passing "0" as the
     * second argument for onlineCount and "" for the rest. The cast of "result" to a Map is
     * unchecked. isFull, isBarrage and showBarrageType are not read from the JSON and start as
     * false, false and 0.
     */
    public static PlayLiveInfoBean getMode(String jsonStr){
        BaseBean  baseBean=new BaseBean(jsonStr);
        PlayLiveInfoBean PlayLiveInfoBean =new PlayLiveInfoBean();
        Map<String, Object> resultMap = (Map<String, Object>) baseBean.getMapResult("result");

        PlayLiveInfoBean.setActivityId(baseBean.getMapResult(resultMap,"", "activityId"));
        PlayLiveInfoBean.setOnlineCount(baseBean.getMapResult(resultMap,"0", "onlineCount"));
        PlayLiveInfoBean.setName(baseBean.getMapResult(resultMap,"", "name").toString());
        PlayLiveInfoBean.setInfo(baseBean.getMapResult(resultMap,"", "info").toString());
        PlayLiveInfoBean.setEndTime(baseBean.getMapResult(resultMap,"", "endTime").toString());
        PlayLiveInfoBean.setHostName(baseBean.getMapResult(resultMap,"", "hostName").toString());
        PlayLiveInfoBean.setStartTime(baseBean.getMapResult(resultMap,"", "startTime").toString());
        PlayLiveInfoBean.setHostPicUrl(baseBean.getMapResult(resultMap,"", "hostPicUrl").toString());
        PlayLiveInfoBean.setBgPicUrl(baseBean.getMapResult(resultMap,"", "bgPicUrl").toString());

        PlayLiveInfoBean.setStatus(baseBean.getMapResult(resultMap,"", "status").toString());
        return PlayLiveInfoBean;
    }

    /**
     * 设置  在线人数
     * @param save
     * @param jsonStr
     * @return
     */
    public static PlayLiveInfoBean setOnLinePeople(PlayLiveInfoBean save,String jsonStr){
        // Mutates and returns the same instance, so callers holding save see the new count, and
        // every other field is left as it was.
        BaseBean  baseBean=new BaseBean(jsonStr);
        Map<String, Object> resultMap = (Map<String, Object>) baseBean.getMapResult("result");
        String onlineCount = baseBean.getMapResult(resultMap, "0", "onlineCount");
        save.setOnlineCount(onlineCount);
        return save;
    }
    
    public String getStatus() {
        return status;
    }

    /**
     * Returns this for chaining, unlike the other setters here.
     */
    public PlayLiveInfoBean setStatus(String status) {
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

    /**
     * 视频全屏，横屏
     */
    public boolean isFull() {
        return isFull;
    }

    /**
     * Changing fullscreen also changes what isBarrage reports, without touching the stored barrage
     * flag.
     */
    public void setFull(boolean full) {
        isFull = full;
    }

    /**
     * With isFull false this returns false whatever the stored flag is. Only full=true with
     * barrage=true gives true.
     */
    public boolean isBarrage() {
        return isFull()?isBarrage:false;
    }

    public void setBarrage(boolean barrage) {
        isBarrage = barrage;
    }

    public int getShowBarrageType(){
        return showBarrageType;
    }

    public void setShowBarrageType(int showType) {
        this.showBarrageType = showType;
    }

    /**
     * 弹幕位置选项
     */
    public List<Map<String,String>> getBarrageData(){
        // Builds a new list on each call with three maps, each holding one label under the key
        // "content", in the order full screen, top, bottom.
        List<Map<String,String>> list=new ArrayList<>();
        final String[] arrs = {"全屏","幕上","幕下"};
        for (String str : arrs) {
            final Map<String, String> map = new HashMap<>();
            map.put("content",str);
            list.add(map);
        }
        return list;
    }
}
