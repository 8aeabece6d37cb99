/*
 * Selectable user entry with mutable id and name strings and a select flag that starts false.
 * Callers toggle it with setSelect.
 */
package com.jalvonia.been;

public class TaskNameBean extends BaseBean {

    private String userId;
    private String userName;
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
