/*
 * Holds one comment as a row would show it: the text, the author's nick name and avatar, the floor
 * number, the time string and the like count. Each field is private and has a getter and setter
 * that do no checks. The two ints start at 0 and the strings at null until they are set.
 */
package com.eltavel.bean;

public class CommentBean {
    /**
     * 评论内容
     */
    private String comment_content;
    /**
     * 评论用户昵称
     */
    private String nick_name;
    /**
     * 楼层
     */
    private int floor_num;
    /**
     * 评论时间
     */
    private String comment_time;
    /**
     * 赞
     */
    private int fav_num;
    /**
     * The commenting user's avatar, kept as a string.
     */
    private String user_avatar;


    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public int getFav_num() {
        return fav_num;
    }

    public void setFav_num(int fav_num) {
        this.fav_num = fav_num;
    }
}
