/*
 * One works item in a list: product id, type, name, price and top picture URL, all read-only
 * strings. MarketBean.UgcBean.ResultBean extends it with a more flag.
 */
package com.jalvonia.been;

public class MarketWorksBean extends BaseBean {

    private String productId;
    private String productType;
    private String productName;
    private String price;
    private String topPicUrl;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getTopPicUrl() {
        return topPicUrl;
    }
}
