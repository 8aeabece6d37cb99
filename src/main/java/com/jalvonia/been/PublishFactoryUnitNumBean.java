/*
 * A quantity with its unit. Only the number has a setter; the unit id and name are read-only.
 */
package com.jalvonia.been;

public class PublishFactoryUnitNumBean extends BaseBean {

    private String num;
    private String unitId;
    private String unitName;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
