/*
 * Holds one weave option: an id, a name and a boolean state flag that starts as false. Its
 * accessors only read and write these fields.
 */
package com.jalvonia.been;

public class MaterialWeaveBean extends BaseBean {

    private boolean state;
    private String weaveId;
    private String weaveName;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getWeaveId() {
        return weaveId;
    }

    public void setWeaveId(String weaveId) {
        this.weaveId = weaveId;
    }

    public String getWeaveName() {
        return weaveName;
    }

    public void setWeaveName(String weaveName) {
        this.weaveName = weaveName;
    }
}
