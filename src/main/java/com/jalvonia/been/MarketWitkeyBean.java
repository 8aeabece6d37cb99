/*
 * One witkey goods item: id, name, price, image GUID and city name, all strings with getters only.
 * MarketBean.WitKeyBean.ResultBeanX extends it to add a more flag.
 */
package com.jalvonia.been;

public class MarketWitkeyBean extends BaseBean {

    private String goodsId;
    private String goodsName;
    private String price;
    private String witKeyGoodsImageGUID;
    private String cityName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getWitKeyGoodsImageGUID() {
        return witKeyGoodsImageGUID;
    }

    public String getCityName() {
        return cityName;
    }
}
