/*
 * Pairs a string id and name with a selection flag that starts as false.
 */
package com.jalvonia.been;

public class TaskMoreTitleBean extends BaseBean {
    private String enterpriseBrandId;
    private String enterpriseBrandName;
    /**
     * The isSelect/setSelect names follow the JavaBean boolean pattern, so tools that go by
     * accessors see the property as "select", not "isSelect".
     */
    private boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEnterpriseBrandId() {
        return enterpriseBrandId;
    }

    public void setEnterpriseBrandId(String enterpriseBrandId) {
        this.enterpriseBrandId = enterpriseBrandId;
    }

    public String getEnterpriseBrandName() {
        return enterpriseBrandName;
    }

    public void setEnterpriseBrandName(String enterpriseBrandName) {
        this.enterpriseBrandName = enterpriseBrandName;
    }
}
