/*
 * Holds the detail of one buyer-side order: order and store identifiers, amounts, delivery
 * contact, product description, buyer details and traffic information. Each field has a plain
 * getter and setter, and nothing is computed or checked. All fields start as null. Many fields are
 * typed Object instead of String, so their values are handed back exactly as stored, and callers
 * must check the runtime type.
 */
package com.jalvonia.been;

public class TradingBuyerCosDetailBean extends BaseBean {

    /**
     * The order id and the order number are stored separately, and the bean does not tie one to
     * the other.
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
     * The order amount, the transaction amount and the earnest money are strings. Sums or
     * comparisons need parsing by the caller, with null handled, because the bean never checks
     * that the transaction amount fits within the order amount.
     */
    private String orderAmount;
    private String transactionAmount;
    private String earnestMoney;
    /**
     * The delivery address, name and phone are independent strings with no format check. An empty
     * or null phone is stored as given.
     */
    private String deliveryAddress;
    private String deliveryName;
    private String deliveryPhone;
    private String title;
    /**
     * Typed Object here, while TradingBuyerMatDetailBean types its process as List<String>, so
     * code shared between the two cannot assume one shape.
     */
    private Object process;
    private String productClass;
    private String sizeClass;
    /**
     * The reward type, standard and explanation are free strings, and the bean sets no allowed
     * values.
     */
    private String rewardType;
    private String rewardStandard;
    private String rewardExplain;
    /**
     * The delivery date is a String but the expire date is an Object, so the two cannot be
     * compared directly without first checking and converting the expire date.
     */
    private String deliveryDate;
    private Object expireDate;
    /**
     * The shop's province and city are Object values and may hold any type, or null.
     */
    private Object shopProvince;
    private Object shopCity;
    /**
     * The attachment URL and name are Objects set separately, so one can be present without the
     * other.
     */
    private Object attachmentUrl;
    private Object attachmentName;
    /**
     * Unlike the attachment fields, the image URL is a String.
     */
    private String imageUrl;
    /**
     * The quantity is kept as text, so the caller must parse it before any arithmetic.
     */
    private String number;
    private String costumeSize;
    /**
     * The buyer's name, picture and id are stored apart from the store fields; storeUserId and
     * buyUserid are separate values.
     */
    private String buyUserName;
    private String buyUserPicture;
    private String buyUserid;
    /**
     * All five traffic fields are Objects and start as null, so a caller reading, for example, a
     * chauffeur phone must check for null and for its type.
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
     * Returns the stored Object unchanged. A caller expecting a list or a string must check its
     * type with instanceof before casting.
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

    public String getSizeClass() {
        return sizeClass;
    }

    public void setSizeClass(String sizeClass) {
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

    /**
     * Returns whatever was stored, with no conversion to a date type.
     */
    public Object getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Object expireDate) {
        this.expireDate = expireDate;
    }

    public Object getShopProvince() {
        return shopProvince;
    }

    public void setShopProvince(Object shopProvince) {
        this.shopProvince = shopProvince;
    }

    public Object getShopCity() {
        return shopCity;
    }

    public void setShopCity(Object shopCity) {
        this.shopCity = shopCity;
    }

    public Object getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(Object attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Object getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(Object attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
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
     * Object here, whereas TradingBuyerMatDetailBean declares trafficType as a String.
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
