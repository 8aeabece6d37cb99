/*
 * One fuliao spec entry: a spec name, a settable spec value, a unit id and name, an expand flag
 * and a list of colour and number pairs. The expand flag and the list have setters, so the entry
 * can be opened or closed and the pairs attached after creation.
 */
package com.jalvonia.been;

import java.util.ArrayList;

public class PublishFuliaoSpecBean extends BaseBean {

    private String spec;
    private String specValue;
    private String unitId;
    private String unitName;
    private boolean expand;
    /**
     * The list stays null until setColorNumBeanArrayList is called, so a read before that needs a
     * null check. The setter stores the given list itself, not a copy.
     */
    private ArrayList<ColorNumBean> colorNumBeanArrayList;

    public String getSpec() {
        return spec;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public ArrayList<ColorNumBean> getColorNumBeanArrayList() {
        return colorNumBeanArrayList;
    }

    public void setColorNumBeanArrayList(ArrayList<ColorNumBean> colorNumBeanArrayList) {
        this.colorNumBeanArrayList = colorNumBeanArrayList;
    }

    /**
     * A colour string with its count. Both values have setters, and num is text rather than a
     * number.
     */
    public static class ColorNumBean extends BaseBean {

        private String colorStr;
        private String num;

        public String getColorStr() {
            return colorStr;
        }

        public void setColorStr(String colorStr) {
            this.colorStr = colorStr;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
