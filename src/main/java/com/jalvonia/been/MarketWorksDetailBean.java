/*
 * Detail of one works item: ids, an introduction, a price, a picture list and a collect flag. Only
 * the collect flag has a setter, so it is the one value that can change on the object after
 * loading.
 */
package com.jalvonia.been;

import java.util.List;

public class MarketWorksDetailBean extends BaseBean {

    private String productId;
    private String productName;
    private String merchantId;
    private String contactId;
    private String introduce;
    private String price;
    private boolean isCollect;
    private List<PicListBean> picList;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The getter and setter are named isCollect and setCollect over the field isCollect; the flag
     * is false unless it was loaded or set.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        this.isCollect = collect;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * One picture of the works item, kept only as its URL.
     */
    public static class PicListBean extends BaseBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
