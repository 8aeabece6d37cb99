/*
 * Holds an id, a design number and five stage strings whose names are Chinese identifiers, each
 * read and written through a matching getter and setter. Every field except designNumber starts as
 * an empty string.
 */
package com.jalvonia.been;

public class TaskStyleSurveyBean extends BaseBean {
    String id="";
    /**
     * This field has no initializer, so unlike the other fields its getter returns null, not "",
     * until it is set.
     */
    String designNumber;
    /**
     * Java allows non-ASCII identifiers, so these fields and their accessors such as get款式设计 work
     * like any others. Tools that match property names to external keys must use the same
     * characters.
     */
    String 款式设计="";
    String 材料采购="";
    String 纸样制作="";
    String 样品制作="";
    String 成本核算="";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }

    public String get款式设计() {
        return 款式设计;
    }

    public void set款式设计(String 款式设计) {
        this.款式设计 = 款式设计;
    }

    public String get材料采购() {
        return 材料采购;
    }

    public void set材料采购(String 材料采购) {
        this.材料采购 = 材料采购;
    }

    public String get纸样制作() {
        return 纸样制作;
    }

    public void set纸样制作(String 纸样制作) {
        this.纸样制作 = 纸样制作;
    }

    public String get样品制作() {
        return 样品制作;
    }

    public void set样品制作(String 样品制作) {
        this.样品制作 = 样品制作;
    }

    public String get成本核算() {
        return 成本核算;
    }

    public void set成本核算(String 成本核算) {
        this.成本核算 = 成本核算;
    }
}
