/*
 * Wraps one tag string that is fixed at construction, since there is no setter.
 */
package com.jalvonia.been;

public class ImageTagBean extends BaseBean {

    private String tag;

    public ImageTagBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
