/*
 * One private-message entry between the current user and another. It carries both sides' ids,
 * pictures and nicknames, plus the content, its creation time and who sent it. Every field is a
 * plain string, and sendByMe alone is also exposed as an int, through a parsing getter and an int
 * setter beside the string one. A caller can therefore store the raw value from a response and
 * still read it numerically.
 */
package com.eltavel.MVP.Entity;

public class LetterBean {
    private String id;
    private String myId;
    private String otherId;
    private String createTime;
    private String myUserPic;
    private String otherUserPic;
    private String myNickName;
    private String otherNickName;
    private String content;
    private String sendByMe;
    private String pagerList;
    private String pageNo;
    private String pageCount;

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

    /**
     * Parses the stored string on every call, so "1" gives 1, while a null or non-numeric value
     * throws NumberFormatException.
     */
    public int getSendByMe() {
        return Integer.valueOf(sendByMe);
    }

    public void setSendByMe(String sendByMe) {
        this.sendByMe = sendByMe;
    }
    /**
     * Stores the int as its decimal string, so setISendByMe(1) followed by getSendByMe() returns
     * 1.
     */
    public void setISendByMe(int sendByMe) {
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

}
