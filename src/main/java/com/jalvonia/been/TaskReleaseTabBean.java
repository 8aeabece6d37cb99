/*
 * Read-only tab entry with an id, a name and a showOption flag that defaults to false.
 */
package com.jalvonia.been;

public class TaskReleaseTabBean extends BaseBean {

    private String id;
    private String name;
    private boolean showOption;

    public String getId() {
        return id;
    }

    public boolean isShowOption() {
        return showOption;
    }

    public String getName() {
        return name;
    }
}
