/*
 * Holds one goods entry as a flat set of mutable properties plus nested ComponentBean entries, and
 * its accessors only read and write fields. Every scalar is a String, including quantities,
 * prices, counts and times, so callers parse them and deal with null or non-numeric text
 * themselves. The five list fields are stored and returned by reference and never copied. The
 * accessor names capitalize the letter after the leading f, k or p, so JavaBeans introspection
 * gives property names such as FMaterialName, which keep both capitals and differ from the field
 * names.
 */
package com.jalvonia.been;

import java.util.List;

public class MaterialGoodsListBean extends BaseBean {

    /**
     * No field is final or initialized, so a new bean has null in every field until a setter or a
     * deserializer fills it.
     */
    private String fMaterialBrand;
    private String fMaterialName;
    private String fMaterialCode;
    private String kMaterialType;
    private String kProcessing;
    private String kUsageIds;
    private String fProperty;
    private String fShrinkageRate;
    private String fBreadth;
    private String fGramWeight;
    private String kQualityGrade;
    private String fStandard;
    private String fThickness;
    private String fPattern;
    /**
     * The three numbered texture id fields sit beside the kTexture list. Nothing here keeps them
     * consistent, so setting one leaves the others as they were.
     */
    private String kTextureId1;
    private String kTextureId2;
    private String kTextureId3;
    private String kWeave;
    /**
     * Origin and dispatch locations each use three independent id fields. Setting a city id
     * neither checks nor clears the province or nationality id.
     */
    private String kNationalityId;
    private String kProduceProvinceId;
    private String kProduceCityId;
    private String kDispatchNationalityId;
    private String kDispatchProvinceId;
    private String kDispatchCityId;
    /**
     * Price, stock, sales and count values are text. For example, "12.50" must be parsed, as with
     * Double.parseDouble, before any arithmetic, and parsing null throws NullPointerException
     * while "abc" throws NumberFormatException.
     */
    private String fPricePerUnit;
    private String kQuantityUnitId;
    private String fStockQuantity;
    private String fSalesQuantity;
    private String fSalesVolume;
    private String fCoverImagePath;
    /**
     * fMadeToOrder and isColorBuy are Strings rather than booleans, so any test on them compares
     * text, and null is a possible third value.
     */
    private String fMadeToOrder;
    private String fState;
    private String fBrowseTimes;
    private String fCollectionCount;
    /**
     * fCompany and company are separate fields with separate accessors, and writing one does not
     * affect the other.
     */
    private String fCompany;
    private String showStr;
    private String isColorBuy;
    private String priceUnit;
    private String fBuildTime;
    private String fUpdateTime;
    private String fBuildUser;
    private String fBuyQuantity;
    private String company;
    /**
     * component holds ComponentBean entries, and the other four lists hold plain Strings. All five
     * are null until set, so callers check for null before iterating.
     */
    private List<ComponentBean> component;
    private List<String> kUsage;
    private List<String> materialTypeParentId;
    private List<String> productTypeID;
    private List<String> kTexture;
    /**
     * These three fields are declared last but get their accessors first. Declaration order does
     * not matter to the accessors.
     */
    private String pResourceId;
    private String kProviderTypeId;
    private String kProviderId;

    /**
     * The accessor capitalizes the P, so introspection names this property PResourceId while the
     * field is pResourceId.
     */
    public String getPResourceId() {
        return pResourceId;
    }

    public void setPResourceId(String pResourceId) {
        this.pResourceId = pResourceId;
    }

    public String getKProviderTypeId() {
        return kProviderTypeId;
    }

    public void setKProviderTypeId(String kProviderTypeId) {
        this.kProviderTypeId = kProviderTypeId;
    }

    public String getKProviderId() {
        return kProviderId;
    }

    public void setKProviderId(String kProviderId) {
        this.kProviderId = kProviderId;
    }

    /**
     * Like every getter here, it returns the stored value unchanged, and an empty string from the
     * source stays empty rather than turning into null.
     */
    public String getFMaterialBrand() {
        return fMaterialBrand;
    }

    public void setFMaterialBrand(String fMaterialBrand) {
        this.fMaterialBrand = fMaterialBrand;
    }

    public String getFMaterialName() {
        return fMaterialName;
    }

    public void setFMaterialName(String fMaterialName) {
        this.fMaterialName = fMaterialName;
    }

    public String getFMaterialCode() {
        return fMaterialCode;
    }

    public void setFMaterialCode(String fMaterialCode) {
        this.fMaterialCode = fMaterialCode;
    }

    public String getKMaterialType() {
        return kMaterialType;
    }

    public void setKMaterialType(String kMaterialType) {
        this.kMaterialType = kMaterialType;
    }

    public String getKProcessing() {
        return kProcessing;
    }

    public void setKProcessing(String kProcessing) {
        this.kProcessing = kProcessing;
    }

    public String getKUsageIds() {
        return kUsageIds;
    }

    public void setKUsageIds(String kUsageIds) {
        this.kUsageIds = kUsageIds;
    }

    public String getFProperty() {
        return fProperty;
    }

    public void setFProperty(String fProperty) {
        this.fProperty = fProperty;
    }

    public String getFShrinkageRate() {
        return fShrinkageRate;
    }

    public void setFShrinkageRate(String fShrinkageRate) {
        this.fShrinkageRate = fShrinkageRate;
    }

    public String getFBreadth() {
        return fBreadth;
    }

    public void setFBreadth(String fBreadth) {
        this.fBreadth = fBreadth;
    }

    public String getFGramWeight() {
        return fGramWeight;
    }

    public void setFGramWeight(String fGramWeight) {
        this.fGramWeight = fGramWeight;
    }

    public String getKQualityGrade() {
        return kQualityGrade;
    }

    public void setKQualityGrade(String kQualityGrade) {
        this.kQualityGrade = kQualityGrade;
    }

    public String getFStandard() {
        return fStandard;
    }

    public void setFStandard(String fStandard) {
        this.fStandard = fStandard;
    }

    public String getFThickness() {
        return fThickness;
    }

    public void setFThickness(String fThickness) {
        this.fThickness = fThickness;
    }

    public String getFPattern() {
        return fPattern;
    }

    public void setFPattern(String fPattern) {
        this.fPattern = fPattern;
    }

    public String getKTextureId1() {
        return kTextureId1;
    }

    public void setKTextureId1(String kTextureId1) {
        this.kTextureId1 = kTextureId1;
    }

    public String getKTextureId2() {
        return kTextureId2;
    }

    public void setKTextureId2(String kTextureId2) {
        this.kTextureId2 = kTextureId2;
    }

    public String getKTextureId3() {
        return kTextureId3;
    }

    public void setKTextureId3(String kTextureId3) {
        this.kTextureId3 = kTextureId3;
    }

    public String getKWeave() {
        return kWeave;
    }

    public void setKWeave(String kWeave) {
        this.kWeave = kWeave;
    }

    public String getKNationalityId() {
        return kNationalityId;
    }

    public void setKNationalityId(String kNationalityId) {
        this.kNationalityId = kNationalityId;
    }

    public String getKProduceProvinceId() {
        return kProduceProvinceId;
    }

    public void setKProduceProvinceId(String kProduceProvinceId) {
        this.kProduceProvinceId = kProduceProvinceId;
    }

    public String getKProduceCityId() {
        return kProduceCityId;
    }

    public void setKProduceCityId(String kProduceCityId) {
        this.kProduceCityId = kProduceCityId;
    }

    public String getKDispatchNationalityId() {
        return kDispatchNationalityId;
    }

    public void setKDispatchNationalityId(String kDispatchNationalityId) {
        this.kDispatchNationalityId = kDispatchNationalityId;
    }

    public String getKDispatchProvinceId() {
        return kDispatchProvinceId;
    }

    public void setKDispatchProvinceId(String kDispatchProvinceId) {
        this.kDispatchProvinceId = kDispatchProvinceId;
    }

    public String getKDispatchCityId() {
        return kDispatchCityId;
    }

    public void setKDispatchCityId(String kDispatchCityId) {
        this.kDispatchCityId = kDispatchCityId;
    }

    /**
     * The price comes back as raw text, with no unit attached; the unit is held apart in
     * kQuantityUnitId and priceUnit.
     */
    public String getFPricePerUnit() {
        return fPricePerUnit;
    }

    public void setFPricePerUnit(String fPricePerUnit) {
        this.fPricePerUnit = fPricePerUnit;
    }

    public String getKQuantityUnitId() {
        return kQuantityUnitId;
    }

    public void setKQuantityUnitId(String kQuantityUnitId) {
        this.kQuantityUnitId = kQuantityUnitId;
    }

    /**
     * Stock and sales figures are only stored. Nothing here updates one from the other when a
     * quantity changes.
     */
    public String getFStockQuantity() {
        return fStockQuantity;
    }

    public void setFStockQuantity(String fStockQuantity) {
        this.fStockQuantity = fStockQuantity;
    }

    public String getFSalesQuantity() {
        return fSalesQuantity;
    }

    public void setFSalesQuantity(String fSalesQuantity) {
        this.fSalesQuantity = fSalesQuantity;
    }

    public String getFSalesVolume() {
        return fSalesVolume;
    }

    public void setFSalesVolume(String fSalesVolume) {
        this.fSalesVolume = fSalesVolume;
    }

    public String getFCoverImagePath() {
        return fCoverImagePath;
    }

    public void setFCoverImagePath(String fCoverImagePath) {
        this.fCoverImagePath = fCoverImagePath;
    }

    public String getFMadeToOrder() {
        return fMadeToOrder;
    }

    public void setFMadeToOrder(String fMadeToOrder) {
        this.fMadeToOrder = fMadeToOrder;
    }

    public String getFState() {
        return fState;
    }

    public void setFState(String fState) {
        this.fState = fState;
    }

    public String getFBrowseTimes() {
        return fBrowseTimes;
    }

    public void setFBrowseTimes(String fBrowseTimes) {
        this.fBrowseTimes = fBrowseTimes;
    }

    /**
     * The count is a String, so incrementing it means parsing, adding and writing it back through
     * the setter.
     */
    public String getFCollectionCount() {
        return fCollectionCount;
    }

    public void setFCollectionCount(String fCollectionCount) {
        this.fCollectionCount = fCollectionCount;
    }

    public String getFCompany() {
        return fCompany;
    }

    public void setFCompany(String fCompany) {
        this.fCompany = fCompany;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getIsColorBuy() {
        return isColorBuy;
    }

    public void setIsColorBuy(String isColorBuy) {
        this.isColorBuy = isColorBuy;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getFBuildTime() {
        return fBuildTime;
    }

    public void setFBuildTime(String fBuildTime) {
        this.fBuildTime = fBuildTime;
    }

    public String getFUpdateTime() {
        return fUpdateTime;
    }

    public void setFUpdateTime(String fUpdateTime) {
        this.fUpdateTime = fUpdateTime;
    }

    public String getFBuildUser() {
        return fBuildUser;
    }

    public void setFBuildUser(String fBuildUser) {
        this.fBuildUser = fBuildUser;
    }

    /**
     * fBuyQuantity is a separate text field, and nothing here compares it with fStockQuantity.
     */
    public String getFBuyQuantity() {
        return fBuyQuantity;
    }

    public void setFBuyQuantity(String fBuyQuantity) {
        this.fBuyQuantity = fBuyQuantity;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * It returns the stored list itself, so a caller that adds or removes entries changes the list
     * this bean holds.
     */
    public List<ComponentBean> getComponent() {
        return component;
    }

    /**
     * It keeps the caller's list reference, so later changes the caller makes to that list show
     * through getComponent.
     */
    public void setComponent(List<ComponentBean> component) {
        this.component = component;
    }

    public List<String> getKTexture() {
        return kTexture;
    }

    public void setKTexture(List<String> kTexture) {
        this.kTexture = kTexture;
    }

    public List<String> getKUsage() {
        return kUsage;
    }

    public void setKUsage(List<String> kUsage) {
        this.kUsage = kUsage;
    }

    public List<String> getMaterialTypeParentId() {
        return materialTypeParentId;
    }

    public void setMaterialTypeParentId(List<String> materialTypeParentId) {
        this.materialTypeParentId = materialTypeParentId;
    }

    /**
     * The getter keeps the upper-case ID from the field name, so the derived property name is
     * ProductTypeID.
     */
    public List<String> getProductTypeID() {
        return productTypeID;
    }

    public void setProductTypeID(List<String> productTypeID) {
        this.productTypeID = productTypeID;
    }

    /**
     * Static nested class, so an entry carries no reference to an enclosing MaterialGoodsListBean
     * and can be built on its own.
     */
    public static class ComponentBean extends BaseBean{

        private String fComponentName;
        /**
         * The percentage is text. A value such as "35" or "35%" is returned as stored and must be
         * parsed before summing the components.
         */
        private String fPercentage;

        public String getFComponentName() {
            return fComponentName;
        }

        public void setFComponentName(String fComponentName) {
            this.fComponentName = fComponentName;
        }

        public String getFPercentage() {
            return fPercentage;
        }

        public void setFPercentage(String fPercentage) {
            this.fPercentage = fPercentage;
        }
    }
}
