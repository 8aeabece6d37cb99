/*
 * Adds one string key, null until set, to what BaseBean provides.
 */
package com.jalvonia.been;

public class SystemTreeBean extends BaseBean {
    private String frontEndKey;



    public String getFrontEndKey() {
        return frontEndKey;
    }

    public void setFrontEndKey(String frontEndKey) {
        this.frontEndKey = frontEndKey;
    }
}
