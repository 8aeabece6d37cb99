/*
 * Holds the detail record of one design item as plain fields: ids, names, text dates, price, buy
 * and collect flags, three untyped component payloads and two string lists. Each getter returns
 * exactly what its setter stored, with no validation, parsing or copying, so the bean is a passive
 * carrier whose values come from whoever fills it. Unset references stay null, numbers 0 and
 * booleans false; Serializable comes from BaseBean.
 */
package com.jalvonia.been;

import java.util.List;

public class HomeRecommendSucaiDetailBean extends BaseBean {

    /**
     * Review status is the only int field; the numeric codes it holds are not defined in this
     * class.
     */
    private int reviewStutas;

    private String description;
    private String productName;
    private String designWorkUId;
    /**
     * beforeSvgId and afterSvgId are independent; setting one never changes the other.
     */
    private String beforeSvgId;
    private String afterSvgId;

    /**
     * Publish time, like effectiveDate and expiredDate, is a String, so ordering or expiry checks
     * require the caller to parse it.
     */
    private String pubulicTime;
    /**
     * File size and buyCount are Strings, so a value such as "12" must be parsed before any
     * arithmetic.
     */
    private String fileSize;
    /**
     * Boolean flags use isIs-prefixed getters (isIsBuy, isIsCollect, isIsSelf, isIsRecommend), so
     * bean-style tools see properties named isBuy, isCollect, isSelf and isRecommend.
     */
    private boolean isBuy;
    /**
     * designName and designUserId are stored independently; nothing resolves one from the other.
     */
    private String designName;
    private String garmentName;
    private String sourceName;
    /**
     * designWorksId and designWorkUId are distinct fields; nothing here keeps them equal.
     */
    private String designWorksId;
    private String genderType;
    private String categorId;
    /**
     * genderTypeName sits beside genderType, and categorName beside categorId; each pair is set
     * separately, so they can disagree.
     */
    private String genderTypeName;
    private String categorName;
    private String sourceId;
    /**
     * recommendRank is a String, so sorting by it compares text: "10" sorts before "9" unless
     * parsed.
     */
    private String recommendRank;
    private String garmentType;
    private String recommendType;
    private String priceType;
    /**
     * components and the two positioned component fields are typed Object, so readers must cast to
     * whatever type was stored, and a wrong cast fails with ClassCastException at runtime.
     */
    private Object components;
    private Object prepositionComponents;
    private Object postpositionComponents;
    private boolean isRecommend;
    private String expiredDate;
    private String effectiveDate;
    private boolean isSelf;
    /**
     * Price and priceType are both text; the bean never combines them into a number.
     */
    private String price;
    private boolean isCollect;
    private String designUserId;
    private String buyCount;

    /**
     * tagsType and tags are separate lists with no size or order link enforced between them.
     */
    private List<String> tagsType;
    private List<String> tags; //标签

    public String getGenderTypeName() {
        return genderTypeName;
    }

    public void setGenderTypeName(String genderTypeName) {
        this.genderTypeName = genderTypeName;
    }

    public String getDesignUserId() {
        return designUserId;
    }

    public void setDesignUserId(String designUserId) {
        this.designUserId = designUserId;
    }

    public String getDesignName() {
        return designName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCategorName() {
        return categorName;
    }

    public void setCategorName(String categorName) {
        this.categorName = categorName;
    }

    public String getGarmentName() {
        return garmentName;
    }

    public void setGarmentName(String garmentName) {
        this.garmentName = garmentName;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPubulicTime() {
        return pubulicTime;
    }

    public void setPubulicTime(String pubulicTime) {
        this.pubulicTime = pubulicTime;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getDesignWorksId() {
        return designWorksId;
    }

    public void setDesignWorksId(String designWorksId) {
        this.designWorksId = designWorksId;
    }

    public String getAfterSvgId() {
        return afterSvgId;
    }

    public void setAfterSvgId(String afterSvgId) {
        this.afterSvgId = afterSvgId;
    }

    public String getBeforeSvgId() {
        return beforeSvgId;
    }

    public void setBeforeSvgId(String beforeSvgId) {
        this.beforeSvgId = beforeSvgId;
    }

    public String getCategorId() {
        return categorId;
    }

    public void setCategorId(String categorId) {
        this.categorId = categorId;
    }

    public Object getComponents() {
        return components;
    }

    public void setComponents(Object components) {
        this.components = components;
    }

    public Object getPrepositionComponents() {
        return prepositionComponents;
    }

    public void setPrepositionComponents(Object prepositionComponents) {
        this.prepositionComponents = prepositionComponents;
    }

    public Object getPostpositionComponents() {
        return postpositionComponents;
    }

    public void setPostpositionComponents(Object postpositionComponents) {
        this.postpositionComponents = postpositionComponents;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGarmentType() {
        return garmentType;
    }

    public void setGarmentType(String garmentType) {
        this.garmentType = garmentType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getGenderType() {
        return genderType;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    /**
     * Returns the stored int as is; it reads 0 both for an unset field and for a producer that
     * sends 0.
     */
    public int getReviewStutas() {
        return reviewStutas;
    }

    public void setReviewStutas(int reviewStutas) {
        this.reviewStutas = reviewStutas;
    }

    public boolean isIsRecommend() {
        return isRecommend;
    }

    /**
     * Parameter is named recommend but writes isRecommend, so no this-qualifier is needed.
     */
    public void setIsRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getRecommendRank() {
        return recommendRank;
    }

    public void setRecommendRank(String recommendRank) {
        this.recommendRank = recommendRank;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getDesignWorkUId() {
        return designWorkUId;
    }

    public void setDesignWorkUId(String designWorkUId) {
        this.designWorkUId = designWorkUId;
    }

    public boolean isIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public List<String> getTagsType() {
        return tagsType;
    }

    public void setTagsType(List<String> tagsType) {
        this.tagsType = tagsType;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change what getTags returns.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
