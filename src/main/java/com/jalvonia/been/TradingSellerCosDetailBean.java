/*
 * Holds a flat record of order, delivery, buyer and transport fields, with a plain getter and
 * setter for each that store and return the value unchanged. The fields mix String and Object, and
 * the Object ones accept any value while leaving type checks to the caller. Nothing is derived or
 * validated, and no call order is needed: each value reads back as last set, or null if never set.
 */
package com.jalvonia.been;

public class TradingSellerCosDetailBean extends BaseBean{

    /**
     * Identifiers such as orderId and storeId are String here, while TradingJoinDetailBean keeps
     * storeId as an int, so moving a value between them needs parsing or formatting.
     */
    private String orderId;
    private String orderType;
    private String orderNo;
    private String nature;
    private String storeId;
    private String storeName;
    private String storeUserId;
    private String orderState;
    private String orderDate;
    /**
     * orderAmount, transactionAmount and earnestMoney are text, so any sum or comparison needs
     * parsing by the caller; compared as strings, "100" would rank before "99".
     */
    private String orderAmount;
    private String transactionAmount;
    private String earnestMoney;
    private String deliveryAddress;
    private String deliveryName;
    private String deliveryPhone;
    private String title;
    /**
     * process and sizeClass are typed Object and kept exactly as assigned, so callers must check
     * the runtime type before casting.
     */
    private Object process;
    private String productClass;
    private Object sizeClass;
    /**
     * rewardType is a String here but an Object in TradingDetailBean, so the same value may need
     * conversion when copied across.
     */
    private String rewardType;
    private String rewardStandard;
    private String rewardExplain;
    private String deliveryDate;
    private String expireDate;
    /**
     * shopCity, shopProvince, attachmentUrl, attachmentName and imageUrl are Object, unlike the
     * String fields with similar names in TradingDetailBean; a cast to String fails with
     * ClassCastException if another type was stored.
     */
    private Object shopCity;
    private Object shopProvince;
    private Object attachmentUrl;
    private Object attachmentName;
    private Object imageUrl;
    private String number;
    /**
     * costumeSize is a single String here, while TradingDetailBean holds a List of CostumeSizeBean
     * under the same name.
     */
    private String costumeSize;
    private String buyUserName;
    private String buyUserPicture;
    /**
     * The lowercase id in buyUserid carries into getBuyUserid/setBuyUserid, so bean introspection
     * reports the property as buyUserid.
     */
    private String buyUserid;
    /**
     * The transport and driver fields are all Object, so any value, including null, is stored
     * without checks.
     */
    private Object trafficType;
    private Object trafficTypeName;
    private Object trafficNo;
    private Object chauffeurName;
    private Object chauffeurPhone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored reference without copying, so if a mutable object was set, changes made
     * through it show here.
     */
    public Object getProcess() {
        return process;
    }

    public void setProcess(Object process) {
        this.process = process;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public Object getSizeClass() {
        return sizeClass;
    }

    public void setSizeClass(Object sizeClass) {
        this.sizeClass = sizeClass;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardStandard() {
        return rewardStandard;
    }

    public void setRewardStandard(String rewardStandard) {
        this.rewardStandard = rewardStandard;
    }

    public String getRewardExplain() {
        return rewardExplain;
    }

    public void setRewardExplain(String rewardExplain) {
        this.rewardExplain = rewardExplain;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Object getShopCity() {
        return shopCity;
    }

    public void setShopCity(Object shopCity) {
        this.shopCity = shopCity;
    }

    public Object getShopProvince() {
        return shopProvince;
    }

    public void setShopProvince(Object shopProvince) {
        this.shopProvince = shopProvince;
    }

    public Object getAttachmentUrl() {
        return attachmentUrl;
    }

    /**
     * Accepts any Object, so a caller may store a non-String value that a later cast to String
     * rejects.
     */
    public void setAttachmentUrl(Object attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Object getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(Object attachmentName) {
        this.attachmentName = attachmentName;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCostumeSize() {
        return costumeSize;
    }

    public void setCostumeSize(String costumeSize) {
        this.costumeSize = costumeSize;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getBuyUserPicture() {
        return buyUserPicture;
    }

    public void setBuyUserPicture(String buyUserPicture) {
        this.buyUserPicture = buyUserPicture;
    }

    public String getBuyUserid() {
        return buyUserid;
    }

    public void setBuyUserid(String buyUserid) {
        this.buyUserid = buyUserid;
    }

    /**
     * getTrafficType and getTrafficTypeName read separate fields, and nothing keeps a type and its
     * name consistent.
     */
    public Object getTrafficType() {
        return trafficType;
    }

    public void setTrafficType(Object trafficType) {
        this.trafficType = trafficType;
    }

    public Object getTrafficTypeName() {
        return trafficTypeName;
    }

    public void setTrafficTypeName(Object trafficTypeName) {
        this.trafficTypeName = trafficTypeName;
    }

    public Object getTrafficNo() {
        return trafficNo;
    }

    public void setTrafficNo(Object trafficNo) {
        this.trafficNo = trafficNo;
    }

    public Object getChauffeurName() {
        return chauffeurName;
    }

    public void setChauffeurName(Object chauffeurName) {
        this.chauffeurName = chauffeurName;
    }

    public Object getChauffeurPhone() {
        return chauffeurPhone;
    }

    public void setChauffeurPhone(Object chauffeurPhone) {
        this.chauffeurPhone = chauffeurPhone;
    }
}
