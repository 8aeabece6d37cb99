/*
 * Detail of one factory work: merchant and contact ids, product name, full and short
 * introductions, class, style and serial strings, a collected flag and a picture list. isCollect
 * alone can change, so a collect toggle updates the bean without fetching it again.
 */
package com.jalvonia.been;

import java.util.List;

public class FactoryWorksDetailBean extends BaseBean {

    private String merchantId;
    private String contactId;
    private String productName;
    private String introduce;
    private String introduceSimple;
    private String className;
    private String styleName;
    private String serial;
    private boolean isCollect;
    /**
     * Stays null until filled; each entry carries only a URL and, unlike the designer detail's
     * pictures, has no cover flag.
     */
    private List<PicListBean> picList;

    public String getMerchantId() {
        return merchantId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getProductName() {
        return productName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceSimple() {
        return introduceSimple;
    }

    public String getClassName() {
        return className;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getSerial() {
        return serial;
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

    public static class PicListBean extends BaseBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
