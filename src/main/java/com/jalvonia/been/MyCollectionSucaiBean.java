/*
 * One collected sucai entry: a link id, a name and an svg id, all read-only.
 */
package com.jalvonia.been;

public class MyCollectionSucaiBean extends BaseBean {

    private String linkId;
    private String name;
    private String svgId;

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public String getSvgId() {
        return svgId;
    }
}
