package com.jalvonia.been;

/**
 * One item of the recommend lists: design works (kuanshi) use the fields inherited from
 * HomeFirstKuanshiBean, patterns (tuan) productId, productName, imageUrl and price, gallery images
 * (zixun) imageUrl.
 */
public class HomeRecommendBean extends HomeFirstKuanshiBean {

    private String productId;
    private String imageUrl;

    public String getProductId() {
        return productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
