/*
 * One banner with cover, type and weight strings plus a JSONObject kept as is. Every field has a
 * setter, so a banner can also be filled in code.
 */
package com.jalvonia.been;

import org.json.JSONObject;

public class BannerBean extends BaseBean {

    private String cover;
    private String type;
    private String weight;
    private JSONObject json;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
