/*
 * Carries a flat set of String, boolean, Object and List fields, and three nested static bean
 * types: RewardDetailBean, which itself holds RewardPropertyBean and CompositionBean lists, and
 * CostumeSizeBean. Every member is a private field with a plain getter and setter that store and
 * return the reference as given, with no validation, conversion or copying. Nothing is computed,
 * so each field reads back exactly what was last set, or the Java default (null for objects, false
 * for booleans) if it was never set. No call order is required: an instance is filled field by
 * field and read back the same way.
 */
package com.jalvonia.been;

import java.util.List;

public class TradingDetailBean extends BaseBean{

    /**
     * Every String field starts as null until set, and nothing in the class checks for empty or
     * malformed text.
     */
    private String rewardId;
    private String shopId;
    private String title;
    private String unitName;
    /**
     * count, totalPrice, firstPrice and bidCount are kept as String, so any arithmetic on them
     * needs parsing by the caller, and a failed parse of null or non-numeric text happens there,
     * not here.
     */
    private String count;
    private String totalPrice;
    private String firstPrice;
    private String bidCount;
    private String expireDate;
    private String shopAddressProvinceStr;
    private String shopAddressCityStr;
    private String attachmentName;
    private String rewardStandard;
    private String rewardExplain;
    private String deliveryDate;
    /**
     * isCollect and isAlter use the JavaBeans boolean pattern through isCollect()/setCollect and
     * isAlter()/setAlter, so bean introspection sees properties named collect and alter, while a
     * tool reading fields directly sees isCollect and isAlter; both start false.
     */
    private boolean isCollect;
    private boolean isAlter;
    /**
     * rewardType is declared Object, so any assigned value is kept as is, and callers must check
     * its runtime type before casting; a wrong cast fails with ClassCastException at the caller.
     */
    private Object rewardType;
    private String imageUrl;

    /**
     * firstPrices is a separate field from firstPrice: setting one leaves the other unchanged, so
     * reading through the other accessor returns whatever that field last held, null by default.
     */
    public String getFirstPrices() {
        return firstPrices;
    }

    public void setFirstPrices(String firstPrices) {
        this.firstPrices = firstPrices;
    }

    private String firstPrices;

    public String getRewardTypeName() {
        return rewardTypeName;
    }

    public void setRewardTypeName(String rewardTypeName) {
        this.rewardTypeName = rewardTypeName;
    }

    /**
     * rewardTypeName is stored independently of rewardType, and nothing keeps the two in step.
     */
    private String rewardTypeName;
    private String userId;
    private String userType;
    /**
     * rewardDetail holds a nested RewardDetailBean by reference and stays null until set, so
     * callers must null-check it before reading its fields.
     */
    private RewardDetailBean rewardDetail;
    /**
     * deliveryAddress and status are typed Object, so the class imposes no shape on them and any
     * value, including null, is accepted.
     */
    private Object deliveryAddress;
    private Object status;

    /**
     * totalPrices, like firstPrices, is distinct from totalPrice, and the two are never
     * synchronised.
     */
    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getShopAddressCityStr() {
        return shopAddressCityStr;
    }

    public void setShopAddressCityStr(String shopAddressCityStr) {
        this.shopAddressCityStr = shopAddressCityStr;
    }

    public String getShopAddressProvinceStr() {
        return shopAddressProvinceStr;
    }

    public void setShopAddressProvinceStr(String shopAddressProvinceStr) {
        this.shopAddressProvinceStr = shopAddressProvinceStr;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesignTypeName() {
        return designTypeName;
    }

    public void setDesignTypeName(String designTypeName) {
        this.designTypeName = designTypeName;
    }

    private String number;
    private String designTypeName;
    /**
     * invitingShop is typed Object and returned exactly as assigned; callers decide how to
     * interpret it.
     */
    private Object invitingShop;

    public String getDesignType() {
        return designType;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    private String designType;

    private String subUser;

    public String getSubUser() {
        return subUser;
    }

    public void setSubUser(String subUser) {
        this.subUser = subUser;
    }

    private String totalPrices;

    private String recommendDesc;

    /**
     * bidingView is another untyped Object slot, and validateBiding starts false until set.
     */
    private Object bidingView;
    private boolean validateBiding;

    public boolean isValidateBiding() {
        return validateBiding;
    }

    public void setValidateBiding(boolean validateBiding) {
        this.validateBiding = validateBiding;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this bean; it is null if never set.
     */
    public List<CostumeSizeBean> getCostumeSize() {
        return costumeSize;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible here.
     */
    public void setCostumeSize(List<CostumeSizeBean> costumeSize) {
        this.costumeSize = costumeSize;
    }

    /**
     * processName behaves the same way as costumeSize: no copy on get or set, and null until
     * assigned.
     */
    public List<String> getProcessName() {
        return processName;
    }

    public void setProcessName(List<String> processName) {
        this.processName = processName;
    }

    public String getProductClassName() {
        return productClassName;
    }

    public void setProductClassName(String productClassName) {
        this.productClassName = productClassName;
    }

    private List<CostumeSizeBean> costumeSize;
    private List<String> processName;
    private String productClassName;

    public Object getInvitingShop() {
        return invitingShop;
    }

    public void setInvitingShop(Object invitingShop) {
        this.invitingShop = invitingShop;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getRewardExplain() {
        return rewardExplain;
    }

    public void setRewardExplain(String rewardExplain) {
        this.rewardExplain = rewardExplain;
    }

    public String getRewardStandard() {
        return rewardStandard;
    }

    public void setRewardStandard(String rewardStandard) {
        this.rewardStandard = rewardStandard;
    }

    public Object getRewardType() {
        return rewardType;
    }

    public void setRewardType(Object rewardType) {
        this.rewardType = rewardType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public RewardDetailBean getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(RewardDetailBean rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

    public Object getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Object deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The parameter name collect does not shadow the field isCollect, so the unqualified
     * assignment writes the field.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isAlter() {
        return isAlter;
    }

    public void setAlter(boolean alter) {
        isAlter = alter;
    }

    /**
     * The doubled Is in isIsRecommend and setIsRecommend makes bean introspection report a
     * property named isRecommend, matching the field name rather than recommend.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Under the JavaBeans decapitalisation rule, a name whose first two letters are upper case
     * keeps them, so getRStartTime maps to property RStartTime rather than rStartTime; getREndTime
     * maps to REndTime the same way.
     */
    public String getRStartTime() {
        return rStartTime;
    }

    public void setRStartTime(String rStartTime) {
        this.rStartTime = rStartTime;
    }

    public String getREndTime() {
        return rEndTime;
    }

    public void setREndTime(String rEndTime) {
        this.rEndTime = rEndTime;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getBidingView() {
        return bidingView;
    }

    public void setBidingView(Object bidingView) {
        this.bidingView = bidingView;
    }

    /**
     * isRecommend starts false and both time strings start null; the times are plain text, with no
     * parsing and no check that the start comes before the end.
     */
    private boolean isRecommend;
    private String rStartTime;
    private String rEndTime;



    /**
     * Being static, it can be created without a TradingDetailBean instance. Its deliveryDate and
     * attachmentName are fields separate from the outer fields of the same names, and
     * shopAddressCity/shopAddressProvince are separate from the outer
     * shopAddressCityStr/shopAddressProvinceStr; nothing copies values between them.
     */
    public static class RewardDetailBean extends BaseBean{

        private String category;
        private String pattern;
        private String weave;
        private String apply;
        private String shrinkage;
        private String performance;
        private String rank;
        private String width;
        private String thick;
        private String standard;
        private String weight;
        private String color;
        private String deliveryDate;
        private String shopAddressCity;
        private String shopAddressProvince;
        private String attachmentUrl;
        private String attachmentName;
        /**
         * process is typed Object and kept as assigned, so readers must check its runtime type.
         */
        private Object process;

        /**
         * Returns the stored list reference, which is null until set.
         */
        public List<RewardPropertyBean> getRewardProperty() {
            return rewardProperty;
        }

        public void setRewardProperty(List<RewardPropertyBean> rewardProperty) {
            this.rewardProperty = rewardProperty;
        }

        /**
         * rewardProperty, composition and texture are list references with no copy on get or set,
         * so the caller and this bean share one list.
         */
        private List<RewardPropertyBean> rewardProperty;
        private List<CompositionBean> composition;
        /**
         * inspection is a String here, while TradingJoinDetailBean stores a field of the same name
         * as int, so values moving between the two need conversion.
         */
        private String inspection;
        private List<String> texture;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getWeave() {
            return weave;
        }

        public void setWeave(String weave) {
            this.weave = weave;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getShrinkage() {
            return shrinkage;
        }

        public void setShrinkage(String shrinkage) {
            this.shrinkage = shrinkage;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getThick() {
            return thick;
        }

        public void setThick(String thick) {
            this.thick = thick;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getShopAddressCity() {
            return shopAddressCity;
        }

        public void setShopAddressCity(String shopAddressCity) {
            this.shopAddressCity = shopAddressCity;
        }

        public String getShopAddressProvince() {
            return shopAddressProvince;
        }

        public void setShopAddressProvince(String shopAddressProvince) {
            this.shopAddressProvince = shopAddressProvince;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public List<String> getTexture() {
            return texture;
        }

        public void setTexture(List<String> texture) {
            this.texture = texture;
        }

        public Object getProcess() {
            return process;
        }

        public void setProcess(Object process) {
            this.process = process;
        }

        public List<CompositionBean> getComposition() {
            return composition;
        }

        public void setComposition(List<CompositionBean> composition) {
            this.composition = composition;
        }

        /**
         * Element type of rewardProperty. Its number, standard and color are independent of the
         * outer class's number and of RewardDetailBean's standard and color.
         */
        public static class RewardPropertyBean extends BaseBean{

            private String color;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            private String number;
            private String standard;
            private String unit;
            private String unitId;
        }

        /**
         * Element type of composition. percentage is held as String, so summing across entries
         * needs parsing, and nothing checks that the entries add up to any total.
         */
        public static class CompositionBean extends BaseBean{

            private String compositionName;
            private String compositionId;

            public String getCompositionName() {
                return compositionName;
            }

            public void setCompositionName(String compositionName) {
                this.compositionName = compositionName;
            }

            public String getCompositionId() {
                return compositionId;
            }

            public void setCompositionId(String compositionId) {
                this.compositionId = compositionId;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            private String percentage;
        }
    }

    /**
     * Element type of the outer costumeSize list. orderNumber is a String, so if entries are
     * sorted on it as text, "10" comes before "9".
     */
    public static class CostumeSizeBean extends BaseBean{

        private String orderNumber;
        private String sizeKey;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getSizeKey() {
            return sizeKey;
        }

        public void setSizeKey(String sizeKey) {
            this.sizeKey = sizeKey;
        }
    }
}
