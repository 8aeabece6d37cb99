/*
 * Read-only record of a reward the user sent, with its type, title, image, total price, bid count,
 * dates and two status strings. The class defines getters only.
 */
package com.jalvonia.been;

public class RewardSendDataBean extends BaseBean {

    private String rewardId;
    private String rewardType;
    private String title;
    private String imageUrl;
    private String totalPrices;
    /**
     * A count held as text; a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    private String bidingCount;
    private String createDate;
    private String expireDate;
    private String status;
    private String auditingState;

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public String getBidingCount() {
        return bidingCount;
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
