/*
 * Declares private order, product, delivery, buyer and traffic fields but no methods. Java code
 * outside the class can therefore reach the fields only through reflection. All fields start as
 * null.
 */
package com.jalvonia.been;

import java.util.List;

public class TradingBuyerMatDetailBean extends BaseBean {
    private String orderId;
    private String orderType;
    private String orderNo;
    /**
     * Object here, while the matching field in TradingBuyerCosDetailBean is a String.
     */
    private Object nature;
    private String storeName;
    private String storeUserId;
    private String orderState;
    private String orderDate;
    private String orderAmount;
    private String transactionAmount;
    private String earnestMoney;
    private String deliveryAddress;
    private String deliveryName;
    private String deliveryPhone;
    private String title;
    private String imageUrl;
    private String color;
    private String width;
    private String weight;
    /**
     * Unlike the Object-typed expireDate in TradingBuyerCosDetailBean, this one is a String.
     */
    private String expireDate;
    /**
     * Texture and process are lists of strings. Each is null until assigned, not an empty list.
     */
    private List<String> texture;
    private List<String> process;
    private Object shopProvince;
    private Object shopCity;
    private String rewardStandard;
    private String rewardExplain;
    private String number;
    private Object unitName;
    private String deliveryDate;
    private String categoryName;
    private String weaveName;
    private String standard;
    private String thick;
    private String pattern;
    private String performance;
    private String shrinkage;
    private String applyName;
    private String rankName;
    /**
     * The traffic type and its name are strings here, but the number and chauffeur details stay
     * Object.
     */
    private String trafficType;
    private String trafficTypeName;
    private Object trafficNo;
    private Object chauffeurName;
    private Object chauffeurPhone;

    private String buyUserName;
    private String buyUserPicture;
    private String buyUserid;
    private Object attachmentUrl;
    private Object attachmentName;
}
