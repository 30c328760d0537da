package com.eltavel.MVP.Entity;

/**
 * 用户 其他 信息 (the profile part of UserBean). Numbers come as text.
 */
public class UserLineBean {
    private String nickName;
    private String portrait;
    private String avatar;
    private String msg;
    private String notice;
    private String qdMoney;
    private String money;
    private String medalCount;
    private String fans;
    private String follow;
    private String garageCount;
    private String grade;
    private String questionCount;
    private String artCount;
    private String integral;
    private String score;
    private String phone;
    private String email;
    private String idcard;
    private String sex;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String trueName;
    private String birthday;
    private boolean bindPhone;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getQdMoney() {
        return qdMoney;
    }

    public void setQdMoney(String qdMoney) {
        this.qdMoney = qdMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(String medalCount) {
        this.medalCount = medalCount;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getGarageCount() {
        return garageCount;
    }

    public void setGarageCount(String garageCount) {
        this.garageCount = garageCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getArtCount() {
        return artCount;
    }

    public void setArtCount(String artCount) {
        this.artCount = artCount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public int getSex() {
        return toInt(sex);
    }

    public int getProvinceId() {
        return toInt(provinceId);
    }

    public int getCityId() {
        return toInt(cityId);
    }

    /**
     * msg is the count of unread messages.
     */
    public int getMsgCount() {
        return toInt(msg);
    }

    public boolean isMsgCount() {
        return getMsgCount() > 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public boolean isBindPhone() {
        return bindPhone;
    }
}
