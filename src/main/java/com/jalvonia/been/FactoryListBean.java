package com.jalvonia.been;

public class FactoryListBean extends BaseBean {

    private String merchantId;
    private String merchantName;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
