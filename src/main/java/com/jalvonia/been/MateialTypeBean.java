/*
 * Holds one type as a read-only id and name pair, both strings.
 */
package com.jalvonia.been;

public class MateialTypeBean extends BaseBean {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
