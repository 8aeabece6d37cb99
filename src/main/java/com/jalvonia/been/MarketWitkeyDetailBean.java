/*
 * Full detail of one witkey goods item. It has the list fields plus store and user ids, a
 * province, city and area triple, time and style text, and a list of images. Every field has only
 * a getter.
 */
package com.jalvonia.been;

import java.util.List;

public class MarketWitkeyDetailBean extends BaseBean {

    private String goodsId;
    private String goodsName;
    private String price;
    private String storeId;
    private String userId;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String timeDuration;
    private String jobTime;
    private String style;
    private String concepts;
    /**
     * Each image is a GoodsImageBean carrying only a GUID string, the same kind of value that
     * MarketWitkeyBean keeps as a single witKeyGoodsImageGUID for a list item.
     */
    private List<GoodsImageBean> goodsImage;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public String getJobTime() {
        return jobTime;
    }

    public String getStyle() {
        return style;
    }

    public String getConcepts() {
        return concepts;
    }

    public List<GoodsImageBean> getGoodsImage() {
        return goodsImage;
    }

    public static class GoodsImageBean extends BaseBean {

        private String witKeyGoodsImageGUID;

        public String getWitKeyGoodsImageGUID() {
            return witKeyGoodsImageGUID;
        }
    }
}
