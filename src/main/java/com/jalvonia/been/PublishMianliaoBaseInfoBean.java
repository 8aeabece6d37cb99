/*
 * Base values of a mianliao item: width, thickness, weight and shrinkage as strings, plus a weave,
 * a performance value and a list of textures. Every field has a setter, so the bean can be filled
 * one step at a time and read back through the getters.
 */
package com.jalvonia.been;

import java.util.ArrayList;

public class PublishMianliaoBaseInfoBean extends BaseBean {

    private String width;
    private String thick;
    private String weight;
    private String shrinkage;
    private MaterialWeaveBean weave;
    /**
     * Performance reuses MaterialUsageBean, so it holds a usage id and name.
     */
    private MaterialUsageBean performance;
    /**
     * Holds MaterialTexttureBean items, each with its own select flag. setTexture replaces the
     * list reference itself rather than copying the entries.
     */
    private ArrayList<MaterialTexttureBean> texture;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getThick() {
        return thick;
    }

    public void setThick(String thick) {
        this.thick = thick;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShrinkage() {
        return shrinkage;
    }

    public void setShrinkage(String shrinkage) {
        this.shrinkage = shrinkage;
    }

    public MaterialWeaveBean getWeave() {
        return weave;
    }

    public void setWeave(MaterialWeaveBean weave) {
        this.weave = weave;
    }

    public MaterialUsageBean getPerformance() {
        return performance;
    }

    public void setPerformance(MaterialUsageBean performance) {
        this.performance = performance;
    }

    public ArrayList<MaterialTexttureBean> getTexture() {
        return texture;
    }

    public void setTexture(ArrayList<MaterialTexttureBean> texture) {
        this.texture = texture;
    }
}
