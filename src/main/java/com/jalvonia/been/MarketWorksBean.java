package com.jalvonia.been;

public class MarketWorksBean extends BaseBean {

    private String productId;
    private String productType;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
