/*
 * Holds one material's detail record as mutable properties with plain getters and setters, without
 * validation or conversion. Every value is a String except the collection flag, so texts such as
 * createTime reach callers exactly as stored, and unset values read as null.
 */
package com.jalvonia.been;

public class MaterialDetailBean extends BaseBean {

    private String materialId;
    private String address;
    private String products;
    private String bannerImage;
    private String createTime;
    /**
     * It defaults to false when never set. JavaBeans introspection maps the getter isIsCollection
     * back to the property name isCollection.
     */
    private boolean isCollection;
    private String introduce;
    private String introduceSimple;

    /**
     * introduceSimple and introduce are independent fields, and setting one neither fills nor
     * trims the other.
     */
    public String getIntroduceSimple() {
        return introduceSimple;
    }

    public void setIntroduceSimple(String introduceSimple) {
        this.introduceSimple = introduceSimple;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }


    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }
}
