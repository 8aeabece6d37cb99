/*
 * Read-only list row for a trading entry: reward id, title, image, total price, bid count, expiry
 * and shop location strings.
 */
package com.jalvonia.been;

public class TradingListItemBean extends BaseBean {

    private String rewardId;
    private String title;
    private String imageUrl;
    private String totalPrice;
    /**
     * Bid count is text, so sorting or arithmetic needs parsing by the caller.
     */
    private String bidCount;
    private String expireDate;
    /**
     * Province and city are separate strings; joining them for display is left to the caller.
     */
    private String shopAddressProvinceStr;
    private String shopAddressCityStr;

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

    public String getBidCount() {
        return bidCount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getShopAddressProvinceStr() {
        return shopAddressProvinceStr;
    }

    public String getShopAddressCityStr() {
        return shopAddressCityStr;
    }
}
