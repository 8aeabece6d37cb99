/*
 * Pairs a goods design type id with its name; both are read-only strings.
 */
package com.jalvonia.been;

public class MarketWordsScreenBean extends BaseBean {

    private String goodsDesignTypeId;
    private String goodsDesignTypeName;

    public String getGoodsDesignTypeId() {
        return goodsDesignTypeId;
    }

    public String getGoodsDesignTypeName() {
        return goodsDesignTypeName;
    }
}
