/*
 * Holds a flat record of int, String and boolean fields, each with a plain getter and setter that
 * store and return the value unchanged; nothing is validated or derived.
 */
package com.jalvonia.been;

public class TradingJoinDetailBean extends BaseBean{

    /**
     * The id-like fields are primitive int, so an unset value reads as 0 and cannot be told apart
     * from a real 0; there is no null case.
     */
    private int bidingId;
    private int rewardId;
    private String totalPrices;
    private String firstPrices;
    private String remarks;
    private String createTime;
    private String bidingUser;
    private int storeId;
    /**
     * inspection is an int here, unlike the String field of the same name in
     * TradingDetailBean.RewardDetailBean, so copying between them needs explicit conversion.
     */
    private int inspection;
    /**
     * isDelete keeps the Java default false until set.
     */
    private boolean isDelete;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    /**
     * The parameter is named url but is stored into attachmentUrl unchanged.
     */
    public void setAttachmentUrl(String url) {
        this.attachmentUrl = url;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    private String attachmentUrl;
    private String attachmentName;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    private int enterpriseId;

    public String getBidingName() {
        return bidingName;
    }

    public void setBidingName(String bidingName) {
        this.bidingName = bidingName;
    }

    public String getBidUserImage() {
        return bidUserImage;
    }

    public void setBidUserImage(String bidUserImage) {
        this.bidUserImage = bidUserImage;
    }

    private String bidingName;
    private String bidUserImage;

    public String getComponeName() {
        return componeName;
    }

    public void setComponeName(String componeName) {
        this.componeName = componeName;
    }

    private String componeName;

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    /**
     * userType is a boolean here, though TradingDetailBean stores a String userType, so code
     * mapping one to the other must convert explicitly.
     */
    public boolean isUserType() {
        return userType;
    }

    public void setUserType(boolean userType) {
        this.userType = userType;
    }

    private boolean editor;  // 控制编辑
    private boolean userType;  //  控制删除  true显示

    public int getBidingId() {
        return bidingId;
    }

    public void setBidingId(int bidingId) {
        this.bidingId = bidingId;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getFirstPrices() {
        return firstPrices;
    }

    public void setFirstPrices(String firstPrices) {
        this.firstPrices = firstPrices;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBidingUser() {
        return bidingUser;
    }

    public void setBidingUser(String bidingUser) {
        this.bidingUser = bidingUser;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getInspection() {
        return inspection;
    }

    public void setInspection(int inspection) {
        this.inspection = inspection;
    }

    /**
     * The doubled Is in isIsDelete/setIsDelete makes bean introspection report a property named
     * isDelete, matching the field.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
