/*
 * One material entry with an id, a name, a banner image, and a contact id and name, plus two
 * flags, attention and collect. Only the two flags have setters, so they can be toggled on the
 * object while every other field keeps its loaded value.
 */
package com.jalvonia.been;

public class MaterialContentBean extends BaseBean {

    private String materialId;
    private String materialName;
    private String bannerImage;
    private String contactId;
    private String contactName;
    private boolean isAttention;
    private boolean isCollect;

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        this.isAttention = attention;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        this.isCollect = collect;
    }
}
