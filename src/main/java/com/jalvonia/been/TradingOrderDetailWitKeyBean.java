/*
 * Read-only order detail for a WitKey order: goods name and image, store and buyer names and ids,
 * two amounts, a delivery address and the buyer's stated need.
 */
package com.jalvonia.been;

public class TradingOrderDetailWitKeyBean extends BaseBean {

    private String goodsName;
    private String goodsImage;
    private String storeName;
    private String storeUserId;
    private String buyUserName;
    private String buyUserid;
    /**
     * The order and transaction amounts are independent strings with no arithmetic between them
     * here.
     */
    private String orderAmount;
    private String transactionAmount;
    private String deliveryAddress;
    /**
     * Free text from the buyer, returned unchanged.
     */
    private String buysUserNeed;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public String getBuyUserid() {
        return buyUserid;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getBuysUserNeed() {
        return buysUserNeed;
    }
}
