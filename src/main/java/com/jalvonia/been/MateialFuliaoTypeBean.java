/*
 * Holds one type as a read-only id and name pair, both strings.
 */
package com.jalvonia.been;

public class MateialFuliaoTypeBean extends BaseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
