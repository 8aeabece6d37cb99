/*
 * Holds four String values, an id, a name, an SVG-related id and a price, behind plain getters and
 * setters, and inherits Serializable from BaseBean.
 */
package com.jalvonia.been;

public class HomeFirstKuanshiBean extends BaseBean {

    private String designWorksId;
    private String productName;
    private String beforeSvgId;
    /**
     * Price is text, not a number, so arithmetic or sorting needs parsing first.
     */
    private String price;

    public String getDesignWorksId() {
        return designWorksId;
    }

    public void setDesignWorksId(String designWorksId) {
        this.designWorksId = designWorksId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBeforeSvgId() {
        return beforeSvgId;
    }

    public void setBeforeSvgId(String beforeSvgId) {
        this.beforeSvgId = beforeSvgId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
