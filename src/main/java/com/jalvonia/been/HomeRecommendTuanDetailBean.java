/*
 * Holds the detail of one pattern (tuan) item: descriptive strings, a tag list, purchase and
 * collect flags and its picture URLs, all read through getters. Only the collect flag can change
 * after the object is built, through setIsCollect, so the collect state can be flipped on the
 * object without touching any other value.
 */
package com.jalvonia.been;

import java.util.List;

public class HomeRecommendTuanDetailBean extends BaseBean {

    private String productName;
    private String contactId;
    private String price;
    private String unit;
    private String updateTime;
    private String attachmentFormat;
    private String attachmentSize;
    private String suitableScene;
    private String suitableCustomerName;
    private String seasonName;
    private String patternTypeName;
    private String patternHueName;
    /**
     * getTags hands back this same list object, not a copy, so any change made through it also
     * changes this bean.
     */
    private List<String> tags;
    private boolean isBuy;
    private boolean isCollect;
    private List<PicListBean> picList;

    public String getProductName() {
        return productName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAttachmentFormat() {
        return attachmentFormat;
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    public String getSuitableScene() {
        return suitableScene;
    }

    public String getSuitableCustomerName() {
        return suitableCustomerName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getPatternTypeName() {
        return patternTypeName;
    }

    public String getPatternHueName() {
        return patternHueName;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The getter carries an extra "Is" prefix over the field isBuy and returns the stored flag
     * unchanged; it is false unless set, as Java defaults boolean fields to false.
     */
    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * One picture of the item, kept only as its URL string.
     */
    public static class PicListBean extends BaseBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
