/*
 * Holds one material entry for a list, with a nested ProductImagesBean for each product image. Its
 * accessors only read and write fields, with no validation. Unset text fields read as null, and
 * the collection flag reads as false.
 */
package com.jalvonia.been;

import java.io.Serializable;
import java.util.List;

public class MaterialListBean extends BaseBean {

    private String address;
    private String materialId;
    private String materialImage;
    private String materialName;
    private String products;
    /**
     * Defaults to false. Introspection maps isIsCollection back to the property name isCollection.
     */
    private boolean isCollection;
    private List<ProductImagesBean> productImages;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialImage() {
        return materialImage;
    }

    public void setMaterialImage(String materialImage) {
        this.materialImage = materialImage;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * It returns the stored list reference, which is null until set, so callers check before
     * iterating.
     */
    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImagesBean> productImages) {
        this.productImages = productImages;
    }

    /**
     * Implements Serializable itself, so its instances can go through Java serialization on their
     * own. Being static, it holds no reference to an enclosing MaterialListBean.
     */
    public static class ProductImagesBean implements Serializable {

        private String image;
        private String materialProductId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMaterialProductId() {
            return materialProductId;
        }

        public void setMaterialProductId(String materialProductId) {
            this.materialProductId = materialProductId;
        }
    }
}
