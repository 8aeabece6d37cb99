/*
 * One designer in a list: merchant id and name, head image, style names and a product list.
 * merchantId is the only field with a setter.
 */
package com.jalvonia.been;

import java.util.List;

public class DesignerListBean extends BaseBean {

    private String merchantId;
    private String merchantName;
    private String headUrl;
    private List<String> styleName;
    private List<ProductListBean> productList;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public List<String> getStyleName() {
        return styleName;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Keeps only each product's top picture URL, which is enough for thumbnails.
     */
    public static class ProductListBean extends BaseBean {

        private String topPicUrl;

        public String getTopPicUrl() {
            return topPicUrl;
        }
    }
}
