/*
 * One component with an id and a name, plus a ratio string that has a setter so it can be filled
 * in later. Nothing here checks the ratios of several components against each other.
 */
package com.jalvonia.been;

public class MaterialCompangBean extends BaseBean {

    private String componentId;
    private String componentName;
    private String ratio;

    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
