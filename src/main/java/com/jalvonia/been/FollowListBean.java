/*
 * One followed entry with an id, user id, user name, image, intro, attention type and letters
 * strings, plus a select flag. Every field has a setter, so rows can be built or edited in code.
 */
package com.jalvonia.been;

public class FollowListBean extends BaseBean {

    private String id;
    private String userId;
    private String userName;
    private String img;
    private String intro;
    private String attentionType;
    private String letters;
    /**
     * Starts false for each new bean; flipping it changes only this object and nothing stored
     * elsewhere.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
