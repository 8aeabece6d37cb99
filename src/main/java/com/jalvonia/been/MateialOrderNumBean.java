/*
 * One order quantity row: a colour string and a number, both settable, plus a unit id and name
 * that are read-only. The number is a String, so nothing here checks that it is numeric.
 */
package com.jalvonia.been;

public class MateialOrderNumBean extends BaseBean {

    private String colocStr;
    private String num;
    private String unitId;
    private String unitName;

    public String getColocStr() {
        return colocStr;
    }

    public void setColocStr(String colocStr) {
        this.colocStr = colocStr;
    }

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
