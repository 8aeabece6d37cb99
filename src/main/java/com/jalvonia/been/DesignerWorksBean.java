/*
 * One designer work entry: product id, product name, top picture URL and collection, all plain
 * strings with setters, so entries can be built or edited in code.
 */
package com.jalvonia.been;

public class DesignerWorksBean extends BaseBean {

    private String productId;
    private String productName;
    private String topPicUrl;
    private String collection;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTopPicUrl() {
        return topPicUrl;
    }

    public void setTopPicUrl(String topPicUrl) {
        this.topPicUrl = topPicUrl;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
