/*
 * Read-only child entry of a grouped friend list, holding user id, name, image and that user's
 * class id and name.
 */
package com.jalvonia.been;

public class WorksFriendChildBean extends BaseBean {

    private String userId;
    private String userName;
    private String img;
    private String classId;
    private String className;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
