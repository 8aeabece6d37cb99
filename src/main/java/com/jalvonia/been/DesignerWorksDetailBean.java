/*
 * Detail of one designer work: merchant and contact ids, product name, introduction, fabric,
 * agesID, a collected flag and a picture list. isCollect is the only field with a setter, so a
 * collect toggle updates the bean in place without reloading it.
 */
package com.jalvonia.been;

import java.util.List;

public class DesignerWorksDetailBean extends BaseBean {

    private String merchantId;
    private String contactId;
    private String productName;
    private String introduce;
    /** Any JSON shape; it is shown through toString(). */
    private Object fabric;
    private String agesID;
    private boolean isCollect;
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

    public Object getFabric() {
        return fabric;
    }

    public String getAgesID() {
        return agesID;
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
     * Each picture has a URL and a cover flag.
     */
    public static class PicListBean extends BaseBean {

        private String url;
        /**
         * The class does not limit how many pictures may be flagged as the cover; zero or several
         * can be true.
         */
        private boolean isCover;

        public String getUrl() {
            return url;
        }

        public boolean isIsCover() {
            return isCover;
        }
    }
}
