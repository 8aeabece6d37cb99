/*
 * Read-only view of one published demand: id, title, image, total price, expiry and type strings,
 * with getters only.
 */
package com.jalvonia.been;

/**
 * A demand published by a user; type is material_wanted, factory_wanted or design_wanted.
 */
public class ShopUserRewardBean extends BaseBean {

    private String rewardId;
    private String title;
    private String imageUrl;
    private String totalPrice;
    private String expireDate;
    private String type;

    public String getRewardId() {
        return rewardId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getType() {
        return type;
    }
}
