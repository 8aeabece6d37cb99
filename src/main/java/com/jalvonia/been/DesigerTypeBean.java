/*
 * An id and display value pair, set once in the constructor and never changed afterwards.
 */
package com.jalvonia.been;

public class DesigerTypeBean extends BaseBean {

    private String value;
    private String id;

    public DesigerTypeBean(String value, String id) {
        this.value = value;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }
}
