/*
 * Read-only record of one reward entry. It holds bid and reward ids, type, title, sub-user, image,
 * total price, dates and two status strings. The class defines getters only, so nothing here
 * changes a field after the object is filled.
 */
package com.jalvonia.been;

public class RewardDataBean extends BaseBean {

    private String bidingId;
    private String rewardType;
    private String title;
    private String subUserId;
    private String subUserName;
    private String imageUrl;
    /**
     * Prices and dates are raw strings, so any number or date handling is left to the caller,
     * including null or badly formed text.
     */
    private String totalPrices;
    private String createDate;
    private String expireDate;
    private String status;
    private String auditingState;

    public String getBidingId() {
        return bidingId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubUserId() {
        return subUserId;
    }

    public String getSubUserName() {
        return subUserName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getStatus() {
        return status;
    }

    public String getAuditingState() {
        return auditingState;
    }
}
