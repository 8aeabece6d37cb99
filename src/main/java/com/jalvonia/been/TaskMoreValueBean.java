/*
 * Selectable option with id, name and brand name, which are read-only. Only the select flag can be
 * changed, and it starts false.
 */
package com.jalvonia.been;

public class TaskMoreValueBean extends BaseBean {

    private String id;
    private String name;
    private String brandName;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
