/*
 * Mutable record of one worker with id, name, image, intro, class id and name, and a letters
 * string. Callers fill it field by field through its setters.
 */
package com.jalvonia.been;

public class WorkerBean extends BaseBean {

    private String userId;
    private String userName;
    private String img;
    private String intro;
    private String classId;
    private String className;
    /**
     * Stored and returned unchanged; this class gives it no meaning of its own.
     */
    private String letters;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
