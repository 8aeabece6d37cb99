/*
 * A user's profile: id, name, introduction, picture, birthday, gender and a watermark string, plus
 * user type, status, enterprise status, audit time and a noPass value. Only name, introduction and
 * picture have setters, so those three can be changed on the object while the others keep their
 * loaded values. All values, dates included, are strings and are not parsed here.
 */
package com.jalvonia.been;

public class MyInfoBean extends BaseBean {

    private String userId;
    private String userName;
    private String introduce;
    private String picture;
    private String birthday;
    private String gender;
    private String watermarkSrt;
    private String userTypes;
    private String status;
    private String enterpriseStatus;
    private String auditTime;
    private String noPass;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getWatermarkSrt() {
        return watermarkSrt;
    }

    public String getUserTypes() {
        return userTypes;
    }

    public String getStatus() {
        return status;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getNoPass() {
        return noPass;
    }
}
