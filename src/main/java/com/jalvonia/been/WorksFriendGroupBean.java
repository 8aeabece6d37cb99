/*
 * Mutable group of a friend list: class id and name, the child entries and an expand flag. List
 * code can toggle expand to show or hide the children.
 */
package com.jalvonia.been;

import java.util.ArrayList;

public class WorksFriendGroupBean extends BaseBean {

    private String classID;
    private String className;
    /**
     * The getter and setter pass the same ArrayList through, so changes to it are seen by every
     * holder; null until setChildren runs.
     */
    private ArrayList<WorksFriendChildBean> children;
    /**
     * Starts false, so a new group begins collapsed until setExpand(true).
     */
    private boolean expand;

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public ArrayList<WorksFriendChildBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<WorksFriendChildBean> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
