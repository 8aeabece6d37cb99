/*
 * One factory in a list: merchant id and name, shop top image, province, city and product types.
 * merchantId is the only field with a setter.
 */
package com.jalvonia.been;

import java.util.List;

public class FactoryListBean extends BaseBean {

    private String merchantId;
    private String merchantName;
    private String shopTopUrl;
    private String province;
    private String city;
    /**
     * Stays null until filled, so any loop over it needs a null check first.
     */
    private List<String> productType;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getShopTopUrl() {
        return shopTopUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public List<String> getProductType() {
        return productType;
    }
}
