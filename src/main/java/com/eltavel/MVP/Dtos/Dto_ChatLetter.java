/*
 * Holds one private message between the current user and another user: both sides' ids, names and
 * pictures, the text, the time and a sent-by-me marker. The marker is kept as a string but read as
 * an int, and every instance reports the same fixed item type to a multi-type list.
 */
package com.eltavel.MVP.Dtos;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;

public class Dto_ChatLetter implements MultiItemEntity {

    private String myNickName;
    private String pageCount;
    private String pagerList;
    private String id;
    private String otherNickName;
    private String myId;
    private String otherId;
    private String sendByMe;
    private String createTime;
    private String myUserPic;
    private String otherUserPic;
    private String content;
    private String pageNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOtherNickName() {
        return otherNickName;
    }

    public void setOtherNickName(String otherNickName) {
        this.otherNickName = otherNickName;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public int getSendByMe() {
        // Parses the stored text on each call. Null or non-numeric text makes Integer.valueOf
        // throw NumberFormatException, so setSendByMe must be given digits, e.g. "1".
        return Integer.valueOf(sendByMe);
    }

    public void setSendByMe(String sendByMe) {
        this.sendByMe = sendByMe;
    }

    public void setISendByMe(int sendByMe) {
        // Stores the int as its decimal text, so setISendByMe(1) followed by getSendByMe() gives
        // 1.
        this.sendByMe = String.valueOf(sendByMe);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMyUserPic() {
        return myUserPic;
    }

    public void setMyUserPic(String myUserPic) {
        this.myUserPic = myUserPic;
    }

    public String getOtherUserPic() {
        return otherUserPic;
    }

    public void setOtherUserPic(String otherUserPic) {
        this.otherUserPic = otherUserPic;
    }

    public String getMyNickName() {
        return myNickName;
    }

    public void setMyNickName(String myNickName) {
        this.myNickName = myNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        // A fixed constant that ignores all fields, so every letter has the same item type.
        return 0x100000;
    }
}
