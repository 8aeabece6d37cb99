package com.jalvonia.been;

public class MarketWordsScreenBean extends BaseBean {

    private String goodsDesignTypeId;

    public String getGoodsDesignTypeId() {
        return goodsDesignTypeId;
    }
}
