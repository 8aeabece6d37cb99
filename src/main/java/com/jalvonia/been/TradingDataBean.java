/*
 * Read-only summary of one trading order. It holds ids, type, state and nature strings, store and
 * buyer names and ids, two amounts and a list of goods. Each entry in the goods list is a
 * GoodsBean with just an image URL and a title.
 */
package com.jalvonia.been;

import java.util.List;

public class TradingDataBean extends BaseBean {

    private String orderId;
    private String orderTypeId;
    /**
     * State and nature are kept as raw strings with no mapping to fixed values here.
     */
    private String orderState;
    private String orderNature;
    private String storeName;
    private String storeUserId;
    private String buyUserName;
    private String buyUserid;
    /**
     * Order amount and transaction amount are stored independently; neither is computed from the
     * other in this class.
     */
    private String orderAmount;
    private String transactionAmount;
    /**
     * The list returned by getGoods is this same reference and is null if never filled.
     */
    private List<GoodsBean> goods;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTypeId() {
        return orderTypeId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderNature() {
        return orderNature;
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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * One goods line of the order, holding only its image URL and title.
     */
    public static class GoodsBean extends BaseBean {

        private String imageUrl;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
