/*
 * One bought sucai item in a list: product id, name, image URL, buyer, purchase date and price,
 * all strings, plus a tag list. Every field has only a getter.
 */
package com.jalvonia.been;

import java.util.List;

public class MyBuySucaiListBean extends BaseBean {

    private String productId;
    private String productName;
    private String imageUrl;
    private String buyUser;
    private String buyDate;
    private String buyPrice;
    private List<String> tags;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBuyUser() {
        return buyUser;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public List<String> getTags() {
        return tags;
    }
}
