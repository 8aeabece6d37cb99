/*
 * Splash item that carries a deawableId fixed at construction, plus title, cover, type, url,
 * weight, category, shop_id and end_time strings that can only be read.
 */
package com.jalvonia.been;

public class SplashBean extends BaseBean {

    private int deawableId;
    private String title;
    private String cover;
    private String type;
    private String url;
    private String weight;
    private String category;
    private String shop_id;
    private String end_time;

    /**
     * The only constructor, so every instance needs a deawableId; the other fields stay null
     * unless filled from outside this class.
     */
    public SplashBean(int deawableId) {
        this.deawableId = deawableId;
    }

    public int getDeawableId() {
        return deawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWeight() {
        return weight;
    }

    public String getCategory() {
        return category;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getEnd_time() {
        return end_time;
    }
}
