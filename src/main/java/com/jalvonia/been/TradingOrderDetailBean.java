/*
 * Read-only detail of one trading order that serves several kinds of order in one shape. Alongside
 * the shared order, store, buyer, delivery and amount fields, it carries material attributes,
 * costume size and product data, transport data, payment and date strings, shop location and
 * reward text. Fields that do not apply to a given order are simply left null. Two nested types
 * hold composition entries and product lines. Nothing is parsed or derived here; every value comes
 * back exactly as stored.
 */
package com.jalvonia.been;

import java.util.List;

public class TradingOrderDetailBean extends BaseBean {

    private String title;
    private String imageUrl;
    /**
     * Order number is text, so leading zeros or letters are kept as they arrive.
     */
    private String orderNo;
    private String storeName;
    private String storeUserId;
    private String buyUserName;
    private String buyUserid;
    /**
     * Delivery address, contact name and phone are plain strings with no format checks.
     */
    private String deliveryAddress;
    private String deliveryName;
    private String deliveryPhone;
    /**
     * Both amounts are stored as given; the class does not derive one from the other.
     */
    private String orderAmount;
    private String transactionAmount;
    private String categoryName;
    private String applyName;
    /**
     * A plain list of property strings; null when the order carries none.
     */
    private List<String> materialProperty;
    private String performance;
    /**
     * Width, thickness, weight and shrinkage are strings with no unit recorded here, so the caller
     * must know or display the unit.
     */
    private String width;
    private String thick;
    private String weight;
    private String shrinkage;
    /**
     * Texture names as a plain list, null when absent.
     */
    private List<String> texture;
    private String weaveName;
    private String rankName;
    private String standard;
    /** A list of names on material orders, plain text on costume orders. */
    private Object process;
    /**
     * Each entry pairs a name with a percentage string. For example, entries cotton/60 and
     * polyester/40 are stored as is, and nothing here checks that the percentages add up to 100.
     */
    private List<CompositionBean> composition;
    private String rewardType;
    private String productClass;
    private String number;
    private String sizeClass;
    /** JSON array text of {SizeKey, OrderNumber} entries. */
    private String costumeSize;
    private String designType;
    /**
     * Chauffeur name and phone are kept as plain strings.
     */
    private String chauffeurName;
    private String chauffeurPhone;
    /**
     * The type value and its display name are both stored, so no lookup between them happens in
     * this class.
     */
    private String trafficType;
    private String trafficTypeName;
    /**
     * Product lines of the order, each a ProductListBean; null when the order has none.
     */
    private List<ProductListBean> productList;
    private String remark;
    /**
     * Payment number and payment date are raw strings.
     */
    private String payNo;
    private String payDate;
    private String deliverDate;
    /**
     * Earnest money is text; any sum with other amounts needs parsing by the caller.
     */
    private String earnestMoney;
    private String deliveryDate;
    private String expireDate;
    /**
     * Shop province and city are separate strings, joined by the caller if needed.
     */
    private String shopProvince;
    private String shopCity;
    private String attachmentName;
    private String rewardStandard;
    private String rewardExplain;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getApplyName() {
        return applyName;
    }

    public List<String> getMaterialProperty() {
        return materialProperty;
    }

    public String getPerformance() {
        return performance;
    }

    public String getWidth() {
        return width;
    }

    public String getThick() {
        return thick;
    }

    public String getWeight() {
        return weight;
    }

    public String getShrinkage() {
        return shrinkage;
    }

    public List<String> getTexture() {
        return texture;
    }

    public String getWeaveName() {
        return weaveName;
    }

    public String getRankName() {
        return rankName;
    }

    public String getStandard() {
        return standard;
    }

    /**
     * The declared type is Object, so callers must test instanceof List or String before casting;
     * a wrong cast throws ClassCastException.
     */
    public Object getProcess() {
        return process;
    }

    public List<CompositionBean> getComposition() {
        return composition;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getProductClass() {
        return productClass;
    }

    public String getNumber() {
        return number;
    }

    public String getSizeClass() {
        return sizeClass;
    }

    /**
     * Returns the raw text unparsed. For example, an array with entries for size M with 10 and
     * size L with 5 comes back as one string, and the caller must decode it into two rows.
     */
    public String getCostumeSize() {
        return costumeSize;
    }

    public String getDesignType() {
        return designType;
    }

    public String getChauffeurName() {
        return chauffeurName;
    }

    public String getChauffeurPhone() {
        return chauffeurPhone;
    }

    public String getTrafficType() {
        return trafficType;
    }

    public String getTrafficTypeName() {
        return trafficTypeName;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getShopProvince() {
        return shopProvince;
    }

    public String getShopCity() {
        return shopCity;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getRewardStandard() {
        return rewardStandard;
    }

    public String getRewardExplain() {
        return rewardExplain;
    }

    /**
     * One material component: a name and its percentage as text.
     */
    public static class CompositionBean extends BaseBean {

        private String compositionName;
        private String compositionPercentage;

        public String getCompositionName() {
            return compositionName;
        }

        public String getCompositionPercentage() {
            return compositionPercentage;
        }
    }

    /**
     * One product line. prices and allPrices are both stored as given. For example, with prices
     * 12.5 and numberX 4, nothing here checks that allPrices equals 50.
     */
    public static class ProductListBean extends BaseBean {

        private String titleX;
        private String numberX;
        private String prices;
        private String allPrices;
        private String colorX;
        private String imageUrlX;

        public String getTitleX() {
            return titleX;
        }

        public String getNumberX() {
            return numberX;
        }

        public String getPrices() {
            return prices;
        }

        public String getAllPrices() {
            return allPrices;
        }

        public String getColorX() {
            return colorX;
        }

        public String getImageUrlX() {
            return imageUrlX;
        }
    }
}
